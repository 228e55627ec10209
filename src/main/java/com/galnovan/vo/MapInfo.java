/*
 * Describes one map by id, area code and description; after construction only the description can
 * change, through setDesc.
 */
package com.galnovan.vo;

import java.io.Serializable;

public class MapInfo implements Serializable
{
  // the map id
  private String name;
  private String desc;
  private int areaCode;

  public MapInfo(String name, int areaCode, String desc) {
    this.name = name;
    this.areaCode = areaCode;
    this.desc = desc;
  }

  /**
   * Copies all three fields, so a caller can alter the copy's description without touching the
   * original; a null argument throws.
   */
  public MapInfo(MapInfo mi) {
    this(mi.name, mi.areaCode, mi.desc);
  }

  public String getName() { return this.name; }

  public String getDesc() { return this.desc; }

  public void setDesc(String desc) { this.desc = desc; }

  public int getAreaCode() { return this.areaCode; }
}
