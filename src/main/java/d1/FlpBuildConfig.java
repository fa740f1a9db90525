/*
 * Build constants: release type with DEBUG off, plus package name.
 */
package d1;

public final class FlpBuildConfig {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.didi.flp";
}
