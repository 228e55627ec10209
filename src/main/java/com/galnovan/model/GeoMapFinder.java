package com.galnovan.model;

import java.util.HashMap;
import java.util.Iterator;

// finds the maps of a map set by map id or by area code; null when nothing matches
public class GeoMapFinder
{
  private HashMap byName = new HashMap();
  private HashMap byAreaCode = new HashMap();

  /**
   * Both indexes are built once here; maps added to the set afterwards are not found.
   */
  public GeoMapFinder(GeoMapSet geoMapSet) {
    Iterator maps = geoMapSet.getGeoMaps();
    while (maps.hasNext()) {
      GeoMap geoMap = (GeoMap)maps.next();
      // A later map with the same id or area code replaces the earlier one.
      this.byName.put(geoMap.getMapInfo().getName(), geoMap);
      this.byAreaCode.put(Integer.valueOf(geoMap.getMapInfo().getAreaCode()), geoMap);
    }
  }

  public GeoMap findGeoMap(String mapId) {
    return (GeoMap)this.byName.get(mapId);
  }

  public GeoMap findGeoMapByAreaCode(int areaCode) {
    return (GeoMap)this.byAreaCode.get(Integer.valueOf(areaCode));
  }
}
