/*
 * Tests the rmic tools' Version class: its printed banner, its own build level and major version,
 * the ORB runtime values it reports, and its answers when no com.ibm.rmi class can be loaded. That
 * last case loads a second copy of Version and calls its static methods by reflection.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.*;

import com.ibm.rmi.util.PartnerVersionUtil;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class VersionTest {

  @Test
  public void mainPrintsBanner() {
      // Keep the real stream so the finally block can restore it even if main throws.
      PrintStream out = System.out;
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      System.setOut(new PrintStream(bytes, true));
      try {
          Version.main(new String[0]);
      } finally {
          System.setOut(out);
      }
      // trim drops the line separator printed after the banner.
      assertEquals(Version.FULL, bytes.toString().trim());
  }

  @Test
  public void toolsVersion() {
      assertEquals(Version.FULL, Version.asString());
      assertEquals("orb626-20180717.00", Version.getBuildLevel());
      assertEquals(PartnerVersionUtil.ORB_MAJOR, Version.getVersionMajor());
  }

  @Test
  public void runtimeIsFound() {
      assertTrue(Version.runtimeIsLoadable());
      assertEquals(com.ibm.rmi.util.Version.getBuildLevel(), Version.getRuntimeBuildLevel());
      assertEquals(com.ibm.rmi.util.Version.getVersionMajor(), Version.getRuntimeVersionMajor());
  }

  @Test
  public void runtimeAndToolsAreCompatible() {
      assertTrue(Version.runtimeAndToolsAreCompatible());
  }

  @Test
  public void runtimeAbsent() throws Exception {
      URL classes = Version.class.getProtectionDomain().getCodeSource().getLocation();
      // The null parent leaves only bootstrap classes and the tools' class location visible, and
      // the override rejects every com.ibm.rmi name even if that location holds some.
      ClassLoader noRuntime = new URLClassLoader(new URL[] {classes}, null) {
          @Override
          protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
              if (name.startsWith("com.ibm.rmi.")) {
                  throw new ClassNotFoundException(name);
              }
              return super.loadClass(name, resolve);
          }
      };
      Class<?> version = noRuntime.loadClass(Version.class.getName());
      assertEquals(false, version.getMethod("runtimeIsLoadable").invoke(null));
      assertNull(version.getMethod("getRuntimeBuildLevel").invoke(null));
      assertEquals((short) 0, version.getMethod("getRuntimeVersionMajor").invoke(null));
      assertEquals(false, version.getMethod("runtimeAndToolsAreCompatible").invoke(null));
      // The tools' own major still matches, since a static final primitive constant is copied in
      // at compile time.
      assertEquals(PartnerVersionUtil.ORB_MAJOR, version.getMethod("getVersionMajor").invoke(null));
  }
}
