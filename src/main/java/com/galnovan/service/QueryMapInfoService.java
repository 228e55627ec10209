/*
 * Declares six map queries: a map extent computed from an image size, a base point and a scale,
 * plus lookups of layers, a single map, the map list and the map names. Each lookup takes a user
 * id, and every query may throw JGISException.
 */
package com.galnovan.service;

import com.galnovan.JGISException;
import com.galnovan.vo.Coord;
import com.galnovan.vo.ImageExtent;
import com.galnovan.vo.LayerInfo;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;
import com.galnovan.vo.MapName;

public interface QueryMapInfoService
{
  MapExtent getExtentbyScale(ImageExtent imageext, Coord basePoint, Float scale) throws JGISException;

  LayerInfo[] getLayerInfoSeq(String userId, String mapId) throws JGISException;

  MapInfo getMapInfo(String userId, String mapId) throws JGISException;

  MapInfo getMapInfoByAreaCode(String userId, int areacode) throws JGISException;

  MapInfo[] getMapInfoList(String userId) throws JGISException;

  MapName[] getMapNameSeq(String userId) throws JGISException;
}
