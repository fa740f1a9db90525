/*
 * Compile-time build flags for a release build: debugging off, version code 1, version name "1.0",
 * plus a default value and the target service package name.
 */
package loc.transfer;

public final class TransferBuild {
    public static final boolean isDebug = false;
    public static final int versionCode = 1;

    public static final String versionName = "1.0";
    public static final String buildType = "release";
    public static final String defaultValue = "";
    public static final String servicePackageName = "com.example.loc.transfer.adapter.service";
}
