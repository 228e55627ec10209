/*
 * Answers map queries from a geo model that is reached through a context object when the class is
 * constructed. Lookups by map id find a GeoMap and return new value objects built from it, or null
 * when the id is unknown. Both list methods return null for an empty map set. getMapNameSeq sorts
 * maps by area code and prefixes each description with tree characters according to the area
 * code's level.
 */
package e;

import com.galnovan.JGISException;
import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapFinder;
import com.galnovan.service.QueryMapInfoService;
import com.galnovan.service.core.GeoModelService;
import com.galnovan.service.core.b;
import com.galnovan.util.j;
import com.galnovan.vo.Coord;
import com.galnovan.vo.ImageExtent;
import com.galnovan.vo.LayerInfo;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;
import com.galnovan.vo.MapName;

import java.util.ArrayList;
import java.util.Iterator;

public class QueryMapInfoServiceImpl
  implements QueryMapInfoService
{
  /**
   * The three initializers run in declaration order, and each uses the one before it.
   */
  protected b context = b.b();
  protected GeoModelService geoModelService = this.context.void_();
  protected GeoMapFinder geoMapFinder = this.geoModelService.getGeoMapFinder();

  public MapExtent getExtentbyScale(ImageExtent imageext, Coord basePoint, Float scale)
    throws JGISException
  {
    // Width 800 and scale 0.5 give deltaX 400.0. Both deltas and basePoint go to j.a.
    double deltaX = imageext.getWidth() * scale.floatValue();
    double deltaY = imageext.getHeight() * scale.floatValue();
    return j.a(basePoint, deltaX, deltaY);
  }

  public LayerInfo[] getLayerInfoSeq(String userId, String mapId) throws JGISException
  {
    GeoMap geoMap = this.geoMapFinder.findGeoMap(mapId);
    if (geoMap != null) {
      LayerInfo[] rs = geoMap.getLayerInfos();
      // The caller gets a new array holding new LayerInfo objects, not the GeoMap's own array.
      LayerInfo[] r = new LayerInfo[rs.length];
      for (int i = 0; i < rs.length; i++) {
        r[i] = new LayerInfo(rs[i]);
      }

      return r;
    }
    return null;
  }

  public MapInfo getMapInfo(String userId, String mapId) throws JGISException
  {
    GeoMap geoMap = this.geoMapFinder.findGeoMap(mapId);
    if (geoMap != null) {
      return new MapInfo(geoMap.getMapInfo());
    }
    return null;
  }

  public MapInfo[] getMapInfoList(String userId) throws JGISException
  {
    Iterator maps = this.geoModelService.getGeoMapSet().getGeoMaps();
    ArrayList r = new ArrayList();
    while (maps.hasNext()) {
      GeoMap geoMap = (GeoMap)maps.next();
      r.add(new MapInfo(geoMap.getMapInfo()));
    }

    // An empty map set yields null rather than a zero-length array.
    if (r.size() > 0) {
      MapInfo[] rs = new MapInfo[r.size()];
      r.toArray(rs);
      return rs;
    }
    return null;
  }

  // prefixes the description with tree characters according to the area code level
  private MapName toMapName(MapInfo mi, boolean islast) {
    mi = new MapInfo(mi);
    // Codes divisible by 10000 keep their description. For the others, divisible by 100 gets one
    // branch character and any other code gets a space plus the branch: 110000 is unchanged,
    // 110100 becomes "├…", 110101 becomes " ├…".
    if (mi.getAreaCode() % 10000 != 0)
      if (mi.getAreaCode() % 100 == 0) {
        if (islast)
          mi.setDesc("└" + mi.getDesc());
        else
          mi.setDesc("├" + mi.getDesc());
      }
      else if (islast)
        mi.setDesc(" └" + mi.getDesc());
      else {
        mi.setDesc(" ├" + mi.getDesc());
      }
    return new MapName(mi.getName(), mi.getDesc());
  }

  public MapName[] getMapNameSeq(String userId) throws JGISException {
    Iterator maps = this.geoModelService.getGeoMapSet().getGeoMaps();
    ArrayList r = new ArrayList();
    ArrayList geoMaps = new ArrayList();
    while (maps.hasNext()) geoMaps.add(maps.next());
    GeoMap[] gms = new GeoMap[geoMaps.size()];
    geoMaps.toArray(gms);
    GeoMap tmp = null;
    // selection sort by area code, emitting each map once its position is fixed
    for (int i = 0; i < gms.length - 1; i++) {
      for (int j = i + 1; j < gms.length; j++) {
        if (gms[i].getMapInfo().getAreaCode() > gms[j].getMapInfo().getAreaCode()) {
          tmp = gms[j];
          gms[j] = gms[i];
          gms[i] = tmp;
        }
      }
      MapName m = toMapName(gms[i].getMapInfo(), false);
      m.setLayercount(gms[i].getLayerInfos().length);
      r.add(m);
    }

    // The outer loop stops before the final element, so it is emitted here as the last entry. This
    // also covers a single map, where the loop never runs.
    if (gms.length > 0) {
      MapName m = toMapName(gms[gms.length - 1].getMapInfo(), true);
      m.setLayercount(gms[gms.length - 1].getLayerInfos().length);
      r.add(m);
    }
    if (r.size() > 0) {
      MapName[] rs = new MapName[r.size()];
      r.toArray(rs);
      return rs;
    }

    return null;
  }

  public MapInfo getMapInfoByAreaCode(String userId, int areacode) throws JGISException
  {
    // There is no null check, so an unknown area code ends in NullPointerException instead of
    // null.
    GeoMap geoMap = this.geoMapFinder.findGeoMapByAreaCode(areacode);

    return new MapInfo(geoMap.getMapInfo());
  }
}
