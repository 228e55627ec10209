/*
 * Immutable pair of double coordinates, set only by the constructor.
 */
package com.galnovan.vo;

import java.io.Serializable;

public class Coord implements Serializable
{
  private double x;
  private double y;

  public Coord(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() { return this.x; }

  public double getY() { return this.y; }
}
