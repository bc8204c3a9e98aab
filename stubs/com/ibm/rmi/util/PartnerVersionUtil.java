// Stand-in for the ORB runtime, which can't be had here: only the members the tools use.
package com.ibm.rmi.util;

public class PartnerVersionUtil {

  // Compile-time constant, so javac copies it into the tools' Version.
  public static final short ORB_MAJOR = 6;
}
