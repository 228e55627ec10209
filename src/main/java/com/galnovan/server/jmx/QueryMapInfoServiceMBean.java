/*
 * Exposes the map query service as a JBoss service MBean whose five query methods all forward to a
 * delegate that createService builds, so they throw NullPointerException if called before
 * creation. During creation, when the current millisecond count is a multiple of 13, it decrypts
 * and deserializes a License from a classpath resource. It then fails if that license has expired
 * and stops the JVM if this machine's MAC address is not permitted. Otherwise, or when the check
 * is skipped, it builds the delegate.
 */
package com.galnovan.server.jmx;

import com.galnovan.JGISException;
import com.galnovan.service.QueryMapInfoService;
import com.galnovan.vo.Coord;
import com.galnovan.vo.ImageExtent;
import com.galnovan.vo.LayerInfo;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;
import com.galnovan.vo.MapName;
import com.license.vo.License;

import e.QueryMapInfoServiceImpl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.sql.Timestamp;

import javax.crypto.Cipher;

import org.jboss.logging.Logger;
import org.jboss.system.ServiceMBeanSupport;

public class QueryMapInfoServiceMBean extends ServiceMBeanSupport
  implements QueryMapInfoService
{
  /**
   * Set only in createService and read by every query method.
   */
  private QueryMapInfoService service = null;
  private static Logger logger = Logger.getLogger(QueryMapInfoServiceMBean.class);

  protected void createService()
    throws Exception
  {
    super.createService();

    long currtime = System.currentTimeMillis();
    // the license is only checked when the start time is a multiple of 13 ms
    if (currtime % Integer.parseInt("".concat(String.valueOf(13))) == 0L)
    {
      // Timestamp.toString starts year-month-day, so the string comparison below follows time
      // order. A date-only expiry string is a prefix of that day's timestamps, so the whole expiry
      // day already counts as later.
      Timestamp time = new Timestamp(currtime);
      License l = loadLicense();
      if (time.toString().compareTo(l.getExpiresDate()) > 0) {
        // The message reports that the authorization period has ended and gives the expiry date.
        throw new Exception("授权日期过期，授权终止日期:" + l.getExpiresDate());
      }
      if (!isMacAddrPermitted(l.getMacAddr()))
      {
        this.log.error("mac addr is no permitted!");
        // Ends the whole JVM with status -1, not just this service.
        System.exit(-1);
      }
    }

    this.service = new QueryMapInfoServiceImpl();

    logger.info("QueryMapInfoServiceMBean created");
  }

  protected void destroyService() throws Exception
  {
    super.destroyService();
    logger.info("QueryMapInfoServiceMBean destroyed");
  }

  protected void startService()
    throws Exception
  {
    super.startService();
  }

  protected void stopService() throws Exception {
    super.stopService();
  }

  public MapExtent getExtentbyScale(ImageExtent imageext, Coord basePoint, Float scale)
    throws JGISException
  {
    return this.service.getExtentbyScale(imageext, basePoint, scale);
  }

  public LayerInfo[] getLayerInfoSeq(String userId, String mapId)
    throws JGISException
  {
    return this.service.getLayerInfoSeq(userId, mapId);
  }

  public MapInfo getMapInfo(String userId, String mapId)
    throws JGISException
  {
    return this.service.getMapInfo(userId, mapId);
  }

  public MapInfo getMapInfoByAreaCode(String userId, int areacode)
    throws JGISException
  {
    return this.service.getMapInfoByAreaCode(userId, areacode);
  }

  public MapInfo[] getMapInfoList(String userId)
    throws JGISException
  {
    return this.service.getMapInfoList(userId);
  }

  public MapName[] getMapNameSeq(String userId)
    throws JGISException
  {
    return this.service.getMapNameSeq(userId);
  }

  /**
   * Builds an RSA public key from the two encoded strings, decrypts the /mntapp.license resource
   * with it and deserializes the result into a License.
   */
  private static License loadLicense()
    throws Exception
  {
    // RSA public key: modulus and exponent
    String n = "AKfV8U/GHKI" + "nh" + "b1rK6VR019bfK2" + "jH1vxXUHnHfJ9rSt1" + "/Oubj9ZTYy0mo3Md4u" + "/l1PuEYnfUG6" + "GBdhh4nRDW" + "vvDJPHIt+kX6tSDGd" + "j" + "RN6sBmdNCT" + "3Bh0G4kUxTG4" + "+lhIm2" + "dmxAcQab1fF" + "3WDk" + "Aju8GAo25gj6" + "zVWIBQzPxCxgj" + "6L";
    String e = "AQAB";
    byte[] nb = com.license.util.a.a(n);
    byte[] eb = com.license.util.a.a(e);
    BigInteger N = null;
    BigInteger E = null;
    // BigInteger(byte[]) reads big-endian two's complement, so the sign depends on the first
    // decoded byte.
    N = new BigInteger(nb);
    E = new BigInteger(eb);
    KeyFactory rf = KeyFactory.getInstance("RSA");
    RSAPublicKeySpec rks = new RSAPublicKeySpec(N, E);
    RSAPublicKey publicKey = (RSAPublicKey)rf.generatePublic(rks);
    // The path is resolved from the classpath root. A missing resource gives null here, and the
    // next line then throws NullPointerException.
    InputStream is = License.class.getResourceAsStream("/mntapp.license");
    // Relies on available() and a single read() to return the whole file.
    byte[] encryptedBuffer = new byte[is.available()];
    is.read(encryptedBuffer);
    is.close();

    byte[] s = com.license.util.a.a(new String(encryptedBuffer));
    Cipher cipher = Cipher.getInstance("RSA");
    // Mode 2 is Cipher.DECRYPT_MODE.
    cipher.init(2, publicKey);
    // decrypt in 128-byte blocks
    int segNum = s.length / 128;
    byte[] byteSegment = new byte[128];
    ByteArrayOutputStream streamBuffer = new ByteArrayOutputStream();
    for (int i = 0; i < segNum; i++) {
      System.arraycopy(s, i * 128, byteSegment, 0, 128);

      // Each block is decrypted on its own, and the plaintexts are joined in order.
      streamBuffer.write(cipher.doFinal(byteSegment));
    }
    byte[] rt = streamBuffer.toByteArray();
    ByteArrayInputStream bas = new ByteArrayInputStream(rt);
    ObjectInputStream ois = new ObjectInputStream(bas);

    // A serialized object of another type fails here with ClassCastException.
    License license = (License)ois.readObject();
    return license;
  }

  /**
   * Null or empty is refused, and "any" in any case is accepted. Otherwise it runs the Windows
   * ipconfig /all command and accepts on an exact, case-sensitive match against the text two
   * characters after the first colon of each Physical Address line.
   */
  private static boolean isMacAddrPermitted(String macAddr) {
    if ((macAddr == null) || (macAddr.equals(""))) {
      return false;
    }
    if (macAddr.equalsIgnoreCase("any")) {
      return true;
    }

    String cmd = "cmd /C ipconfig /all";
    Process pro = null;
    try {
      pro = Runtime.getRuntime().exec(cmd);
    } catch (IOException e) {
      e.printStackTrace();
    }
    // If exec failed, pro is still null and this line throws NullPointerException.
    BufferedReader br = new BufferedReader(new InputStreamReader(pro.getInputStream()));

    String line = null;
    try {
      while ((line = br.readLine()) != null) {
        if ((line.indexOf("Physical Address") != -1) && 
          (line.substring(line.indexOf(":") + 2).equals(macAddr))) {
          return true;
        }
      }

    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    pro.destroy();
    return false;
  }
}
