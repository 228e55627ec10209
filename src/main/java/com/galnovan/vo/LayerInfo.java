/*
 * Holds one layer's name; the copy constructor reads another LayerInfo's name, so passing null
 * throws.
 */
package com.galnovan.vo;

import java.io.Serializable;

public class LayerInfo implements Serializable
{
  private String name;

  public LayerInfo(String name) {
    this.name = name;
  }

  public LayerInfo(LayerInfo li) {
    this(li.name);
  }

  public String getName() { return this.name; }
}
