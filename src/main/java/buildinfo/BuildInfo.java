/*
 * Compile-time build constants for a release build with debugging off, plus version name, minimum
 * SDK level and package name.
 */
package buildinfo;

public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "1.0";

    public static final int MIN_SDK_LEVEL = 1;

    public static final String PACKAGE_NAME = "com.didichuxing.mas.sdk.quality.collect";
}
