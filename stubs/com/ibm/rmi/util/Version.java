// Stand-in for the ORB runtime, which can't be had here: only the members the tools use.
package com.ibm.rmi.util;

public class Version {

  public static String getBuildLevel() {
      return "orb-runtime-stand-in";
  }

  public static short getVersionMajor() {
      return PartnerVersionUtil.ORB_MAJOR;
  }
}
