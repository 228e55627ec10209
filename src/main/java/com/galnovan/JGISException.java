/*
 * Checked exception that every query method of QueryMapInfoService declares; it adds nothing to
 * Exception.
 */
package com.galnovan;

public class JGISException extends Exception
{
}
