// Stand-in for the JBoss server that deploys QueryMapInfoServiceMBean: it drives the MBean's
// lifecycle as the server's service controller does (create, start, stop, destroy) and, in
// between, calls the six queries through it with the values given on the command line.
import com.galnovan.server.jmx.QueryMapInfoServiceMBean;
import com.galnovan.vo.Coord;
import com.galnovan.vo.ImageExtent;
import com.galnovan.vo.LayerInfo;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;
import com.galnovan.vo.MapName;

public class ServiceHost
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 7) {
      System.err.println("usage: ServiceHost mapId areaCode width height x y scale");
      System.exit(2);
    }
    QueryMapInfoServiceMBean mbean = new QueryMapInfoServiceMBean();
    try {
      mbean.create();
    } catch (Exception e) {
      System.out.println("create failed, the service is not started: " + e);
      System.exit(1);
    }
    mbean.start();
    String user = "host";

    System.out.println("map names:");
    for (MapName m : mbean.getMapNameSeq(user)) {
      System.out.println("  " + m.getDesc() + " (" + m.getName() + ", " + m.getLayercount() + " layers)");
    }
    MapInfo[] list = mbean.getMapInfoList(user);
    System.out.println("maps: " + (list == null ? 0 : list.length));

    MapInfo mi = mbean.getMapInfo(user, args[0]);
    if (mi == null) {
      System.out.println("map " + args[0] + ": no such map");
    } else {
      System.out.println("map " + args[0] + ": " + mi.getDesc() + ", area code " + mi.getAreaCode());
      StringBuilder names = new StringBuilder();
      for (LayerInfo l : mbean.getLayerInfoSeq(user, args[0])) names.append(' ').append(l.getName());
      System.out.println("layers:" + names);
    }

    MapInfo byCode = mbean.getMapInfoByAreaCode(user, Integer.parseInt(args[1]));
    System.out.println("area code " + args[1] + ": " + byCode.getName() + " " + byCode.getDesc());

    MapExtent ext = mbean.getExtentbyScale(new ImageExtent(Integer.parseInt(args[2]), Integer.parseInt(args[3])),
      new Coord(Double.parseDouble(args[4]), Double.parseDouble(args[5])), Float.valueOf(args[6]));
    System.out.println("extent: minX " + ext.getMinX() + ", minY " + ext.getMinY()
      + ", maxX " + ext.getMaxX() + ", maxY " + ext.getMaxY());

    // Stop and destroy run only if every query above returns normally; an exception ends main
    // without them, whereas a JBoss server still stops and destroys a service when it is
    // undeployed or the server shuts down.
    mbean.stop();
    mbean.destroy();
  }
}
