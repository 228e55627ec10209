/*
 * Keeps one lazily made instance, created under the class lock, whose GeoModelService loads the
 * map data once.
 */
package com.galnovan.service.core;

// the core context, one per JVM
public class b
{
  private static b context = null;
  private GeoModelService geoModelService = new GeoModelService();

  public static synchronized b b() {
    if (context == null) {
      context = new b();
    }
    return context;
  }

  public GeoModelService void_() { return this.geoModelService; }
}
