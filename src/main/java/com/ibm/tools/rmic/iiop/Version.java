package com.ibm.tools.rmic.iiop;

import com.ibm.rmi.util.PartnerVersionUtil;

public class Version {

  public static final String PROJECT_NAME =  "IBM Compiler for RMI over IIOP";
  public static final String BUILD  = getBuildId();
  /**
   * BUILD must stay declared above FULL, or FULL is built while BUILD is still null.
   */
  public static final String FULL   = PROJECT_NAME + " build " + BUILD;

  // Build level of the ORB runtime, or null if the runtime cannot be loaded.
  private static String runtimeBuildLevel = null; 

  /**
   * Major version reported by the ORB runtime; stays 0 if the runtime
   * does not provide one.
   */
  private static short runtimeVersionMajor =  0;

  /**
   * Major version of the ORB these tools were built against.
   */
  private static short inlineVersionMajor = PartnerVersionUtil.ORB_MAJOR;

  static {
      try {
          // Check whether the ORB runtime is available at all
          Class.forName("com.ibm.rmi.util.Version");

          // Older runtimes may lack these methods
          try {
              runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
          } catch (NoSuchMethodError e) {
              // Non-null keeps runtimeIsLoadable true when the class exists but the method does
              // not.
              runtimeBuildLevel = "unknown";
          }
          try {
              runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
          } catch (NoSuchMethodError e) {
          }
      } catch (ClassNotFoundException e) {
          runtimeBuildLevel = null;
      }
  }



  private static String getBuildId()
  {
      return "orb626-20180717.00";
  }

  public static String asString()
  {
     return FULL;
  }

  public static String getBuildLevel()
  {
     return BUILD;
  }
  
  public static String getRuntimeBuildLevel() {
     return runtimeBuildLevel;
  }
  
  public static boolean runtimeIsLoadable() {
     return runtimeBuildLevel != null;
  }
  
  public static boolean runtimeAndToolsAreCompatible() {
      // A missing runtime or a missing getVersionMajor leaves the runtime major at 0, so this
      // compares 0 with the tools' major.
      return (runtimeVersionMajor == inlineVersionMajor);
  } 

  /**
   * @return major version of the tools
   */
  public static short getVersionMajor() {
      return inlineVersionMajor;
  }

  /**
   * @return major version of the runtime
   */
  public static short getRuntimeVersionMajor() {
      return runtimeVersionMajor;
  }
    
    public static void main(String[] args)
    {
      System.out.println(FULL);
    }
}
