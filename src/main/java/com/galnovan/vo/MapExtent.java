/*
 * Immutable rectangle of lower and upper x and y bounds. The constructor takes them in the order
 * minX, minY, maxX, maxY and stores them without checks, so callers must keep each min at or below
 * its max.
 */
package com.galnovan.vo;

import java.io.Serializable;

public class MapExtent implements Serializable
{
  private double minX;
  private double minY;
  private double maxX;
  private double maxY;

  public MapExtent(double minX, double minY, double maxX, double maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }

  public double getMinX() { return this.minX; }

  public double getMinY() { return this.minY; }

  public double getMaxX() { return this.maxX; }

  public double getMaxY() { return this.maxY; }
}
