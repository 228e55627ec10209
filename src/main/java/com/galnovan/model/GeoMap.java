/*
 * Pairs one map's MapInfo with its LayerInfo array, keeping and returning the very array passed in
 * rather than a copy.
 */
package com.galnovan.model;

import com.galnovan.vo.LayerInfo;
import com.galnovan.vo.MapInfo;

public class GeoMap
{
  private MapInfo mapInfo;
  private LayerInfo[] layerInfos;

  public GeoMap(MapInfo mapInfo, LayerInfo[] layerInfos) {
    this.mapInfo = mapInfo;
    this.layerInfos = layerInfos;
  }

  public MapInfo getMapInfo() { return this.mapInfo; }

  public LayerInfo[] getLayerInfos() { return this.layerInfos; }
}
