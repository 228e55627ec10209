/*
 * Carries a map's name and description for a name listing, plus a layer count that stays 0 until
 * setLayercount is called.
 */
package com.galnovan.vo;

import java.io.Serializable;

public class MapName implements Serializable
{
  private String name;
  private String desc;
  private int layercount;

  public MapName(String name, String desc) {
    this.name = name;
    this.desc = desc;
  }

  public String getName() { return this.name; }

  public String getDesc() { return this.desc; }

  public int getLayercount() { return this.layercount; }

  public void setLayercount(int layercount) { this.layercount = layercount; }
}
