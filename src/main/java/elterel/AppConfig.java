/*
 * Holds fixed build settings, the panel package name, and two sentinel values: -1 for an invalid
 * number and the empty string.
 */
package elterel;

/**
 * 应用配置。
 */
public final class AppConfig {

    // 判断是否是debug模式的flag，默认是关闭的
    public static final boolean isDebug = false;

    // 包名
    public static final String panelPackage = "com.didi.android.kfpanel";

    // build 环境
    public static final String buildType = "release";

    // invalid value
    public final static int invalidValue = -1;

    public final static String emptyString = "";
}
