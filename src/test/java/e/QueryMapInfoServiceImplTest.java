/*
 * Checks the map queries against the shipped geomaps.txt, so the expected ids, area codes,
 * descriptions and layer counts must follow that file.
 */
package e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galnovan.service.QueryMapInfoService;
import com.galnovan.vo.Coord;
import com.galnovan.vo.ImageExtent;
import com.galnovan.vo.LayerInfo;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;
import com.galnovan.vo.MapName;

import org.junit.Test;

// runs on the shipped geomaps.txt, through the class the MBean creates after its licence check
public class QueryMapInfoServiceImplTest
{
  private QueryMapInfoService service = new QueryMapInfoServiceImpl();

  @Test
  public void mapNamesFormATreeInAreaCodeOrder() throws Exception {
    // Each expected entry joins id, description and layer count, so the tree prefixes are part of
    // the description strings.
    String[] expected = { "beijing 北京市 3", "chaoyang  ├朝阳区 2", "haidian  ├海淀区 3",
      "hebei 河北省 4", "shijiazhuang └石家庄市 2" };
    // The second pass and the chaoyang lookup check that listing names leaves stored descriptions
    // unchanged, so prefixes neither pile up between calls nor leak into MapInfo.
    for (int call = 0; call < 2; call++) {
      MapName[] names = this.service.getMapNameSeq("u");
      String[] got = new String[names.length];
      for (int i = 0; i < names.length; i++) {
        got[i] = names[i].getName() + " " + names[i].getDesc() + " " + names[i].getLayercount();
      }
      assertArrayEquals(expected, got);
    }
    assertEquals("朝阳区", this.service.getMapInfo("u", "chaoyang").getDesc());
  }

  @Test
  public void mapListHoldsEveryMap() throws Exception {
    assertEquals(5, this.service.getMapInfoList("u").length);
  }

  @Test
  public void mapInfoAndLayersById() throws Exception {
    MapInfo mi = this.service.getMapInfo("u", "haidian");
    assertEquals("海淀区", mi.getDesc());
    assertEquals(110108, mi.getAreaCode());
    LayerInfo[] layers = this.service.getLayerInfoSeq("u", "hebei");
    assertEquals(4, layers.length);
    assertEquals("railways", layers[3].getName());
    // An unknown id gives null rather than an exception.
    assertNull(this.service.getMapInfo("u", "nowhere"));
    assertNull(this.service.getLayerInfoSeq("u", "nowhere"));
  }

  @Test
  public void mapByAreaCode() throws Exception {
    assertEquals("shijiazhuang", this.service.getMapInfoByAreaCode("u", 130100).getName());
  }

  @Test
  public void extentIsCentredOnTheBasePoint() throws Exception {
    // Worked case: 800 × 0.001 = 0.8 wide and 600 × 0.001 = 0.6 high, split evenly around (116.4,
    // 39.9).
    MapExtent ext = this.service.getExtentbyScale(new ImageExtent(800, 600), new Coord(116.4, 39.9), Float.valueOf(0.001f));
    // The tolerance absorbs float rounding, since 0.001f is not exactly 0.001.
    assertEquals(116.0, ext.getMinX(), 1e-6);
    assertEquals(39.6, ext.getMinY(), 1e-6);
    assertEquals(116.8, ext.getMaxX(), 1e-6);
    assertEquals(40.2, ext.getMaxY(), 1e-6);
  }
}
