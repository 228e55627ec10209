package com.galnovan.util;

import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

public class j
{
  // the extent deltaX wide and deltaY high centred on the base point
  public static MapExtent a(Coord basePoint, double deltaX, double deltaY) {
    // Base (116.4, 39.9) with deltas 0.8 and 0.6 gives 116.0, 39.6 to 116.8, 40.2.
    return new MapExtent(basePoint.getX() - deltaX / 2, basePoint.getY() - deltaY / 2,
      basePoint.getX() + deltaX / 2, basePoint.getY() + deltaY / 2);
  }
}
