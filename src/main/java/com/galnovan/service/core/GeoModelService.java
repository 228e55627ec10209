/*
 * Builds the map model once, in the constructor. Each non-blank line of the UTF-8 resource
 * /geomaps.txt becomes a GeoMap added to one GeoMapSet. The GeoMapFinder is built over that set
 * only after the whole file is read, so it indexes every map.
 */
package com.galnovan.service.core;

import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapFinder;
import com.galnovan.model.GeoMapSet;
import com.galnovan.vo.LayerInfo;
import com.galnovan.vo.MapInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// the map model, loaded once from /geomaps.txt: one map a line, name|areacode|desc|layer,layer,...
public class GeoModelService
{
  private GeoMapSet geoMapSet = new GeoMapSet();
  private GeoMapFinder geoMapFinder;

  public GeoModelService()
  {
    try {
      // A missing resource makes getResourceAsStream return null; the reader constructor then
      // throws NullPointerException, which the IOException handler does not catch.
      BufferedReader in = new BufferedReader(new InputStreamReader(
        GeoModelService.class.getResourceAsStream("/geomaps.txt"), "UTF-8"));
      String line = null;
      while ((line = in.readLine()) != null) {
        if (line.trim().length() == 0) continue;
        // split takes a regular expression, hence the escaped bar; for example "a|1|d|x, y" gives
        // map a, area code 1, description d and layers x and y.
        String[] f = line.split("\\|");
        String[] layers = f[3].split(",");
        LayerInfo[] layerInfos = new LayerInfo[layers.length];
        for (int i = 0; i < layers.length; i++) {
          layerInfos[i] = new LayerInfo(layers[i].trim());
        }
        this.geoMapSet.addGeoMap(new GeoMap(new MapInfo(f[0], Integer.parseInt(f[1]), f[2]), layerInfos));
      }
      in.close();
    } catch (IOException e) {
      throw new IllegalStateException("cannot load the map data: " + e);
    }
    this.geoMapFinder = new GeoMapFinder(this.geoMapSet);
  }

  public GeoMapSet getGeoMapSet() { return this.geoMapSet; }

  public GeoMapFinder getGeoMapFinder() { return this.geoMapFinder; }
}
