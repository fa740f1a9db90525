/*
 * Holds fixed build constants for the library: a release build with debugging off, no flavor, and
 * version code 1 named 1.0.
 */
package ble.protocol;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final java.lang.String LIBRARY_PACKAGE_NAME = "com.didi.bluetooth.protocol";
  public static final java.lang.String BUILD_TYPE = "release";
  public static final java.lang.String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final java.lang.String VERSION_NAME = "1.0";
}
