package com.galnovan.vo;

import java.io.Serializable;

// the size of an image in pixels
public class ImageExtent implements Serializable
{
  private int width;
  private int height;

  /**
   * No check: zero or negative sizes are stored as given.
   */
  public ImageExtent(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() { return this.width; }

  public int getHeight() { return this.height; }
}
