package com.license.util;

import java.util.Base64;

public class a
{
  // Base64 text to bytes
  public static byte[] a(String s) {
    // The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
    return Base64.getMimeDecoder().decode(s);
  }
}
