/*
 * Compile-time build settings for a release build, with the enabled flag on and the test and debug
 * flags off.
 */
package keyreport;

public final class KeyReportBuildConfig {
    public static final boolean FLAG_ENABLED = true;
    public static final boolean FLAG_TEST = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.didi.sdk.keyreport";
    public static final boolean FLAG_DEBUG = false;

}
