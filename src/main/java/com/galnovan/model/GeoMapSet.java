/*
 * Keeps maps in insertion order; adding a map while an iterator from getGeoMaps is in use makes
 * that iterator fail.
 */
package com.galnovan.model;

import java.util.ArrayList;
import java.util.Iterator;

public class GeoMapSet
{
  private ArrayList geoMaps = new ArrayList();

  public void addGeoMap(GeoMap geoMap) { this.geoMaps.add(geoMap); }

  public Iterator getGeoMaps() { return this.geoMaps.iterator(); }
}
