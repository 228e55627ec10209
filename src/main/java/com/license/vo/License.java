/*
 * Serializable holder of expiry-date and MAC-address strings, with no setters or constructor to
 * fill them.
 */
package com.license.vo;

import java.io.Serializable;

public class License implements Serializable
{
  private String expiresDate;
  private String macAddr;

  public String getExpiresDate() { return this.expiresDate; }

  public String getMacAddr() { return this.macAddr; }
}
