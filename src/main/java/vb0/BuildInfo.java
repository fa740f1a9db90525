/*
 * Compile-time constants for a release build with debugging off, an empty flavor, version code 1
 * and version name 1.0.
 */
package vb0;

public final class BuildInfo {
    public static final String APPLICATION_ID = "com.kwai.kwaiutil";
    @Deprecated
    public static final String APPLICATION_ID_LEGACY = "com.kwai.kwaiutil";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
