/*
 * Compile-time build constants: debug switch, app type, library package, version code and name,
 * API version, build type, flavor and two API hosts, with VersionLogger reading three of them.
 */
package n5;

public final class AppConfig {

    //是否调试模式
    public static final boolean DEBUG = false;

    public static final String APP_TYPE = "driver";

    //库包名
    public static final String LIBRARY_PACKAGE = "com.didi.map.sdk.assistant";

    //版本号
    public static final int VERSION_CODE = 1;
    //版本名
    public static final String VERSION_NAME = "0.0.557";

    public static final String API_VERSION = "1.0";
    //apk类型
    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    /**
     * API_HOST and API_HOST_ALT hold identical strings, so either gives the same host.
     */
    public static final String API_HOST = "https://poi.map.example";
    public static final String API_HOST_ALT = "https://poi.map.example";

}
