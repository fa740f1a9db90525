/*
 * Carries a route planning mode with its version, tag, source, channel, app key and extra text,
 * and maps the mode to a short name.
 */
package g0;

/**
 * 路线规划模式信息类
 * 包含路线规划的模式、版本、标签等信息。
 */
public class RouteModeInfo {

    // 模式常量
    /** 无模式 */
    public static final int MODE_NONE = 0;
    /** 热力模式 */
    public static final int MODE_HEAT = 1;
    /** H5模式 */
    public static final int MODE_H5 = 2;
    /** 演示模式 */
    public static final int MODE_DEMO = 4;
    /** 未知模式 */
    public static final int MODE_UNKNOWN = 8;

    /** 模式 */
    public int mode = MODE_NONE;
    /** 版本 */
    public int version;
    /** 标签 */
    public String tag;
    /** 来源 */
    public String source;
    public String channel;
    public String appKey;
    public String extra;

    public String getModeName() {
        String str;
        // Each mode is matched as one exact value, not as bit flags. Modes 1, 2 and 4 map to heat,
        // h5 and demo. Every other value, including 0, 8 and a combination such as 3, maps to
        // other.
        switch (mode) {
            case MODE_NONE:
            case MODE_UNKNOWN:
                str = "other";
                break;
            case MODE_HEAT:
                str = "heat";
                break;
            case MODE_H5:
                str = "h5";
                break;
            case MODE_DEMO:
                str = "demo";
                break;
            default:
                str = "other";
                break;
        }
        return str;
    }

}
