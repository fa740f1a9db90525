/*
 * Holds page id constants and translates them into the names reported to analytics.
 * toAnalyticsName maps each known id to its reporting name. The values page_cruise and none pass
 * through unchanged, and any unrecognised id falls back to none. The "main_page" value matches the
 * case VioLinkTracker.pageSence maps to scene 1.
 */
package t5;

public class PageNames {

    /**
     * 首页
     */
    public static final String MAIN_PAGE = "main_page";

    /**
     * 巡航页
     */
    public static final String PAGE_CRUISE = "page_cruise";

    /**
     * 六五模式主页
     */
    public static final String PASSENGER_MAIN = "psnger_main";

    /**
     * 无效值
     */
    public static final String NONE = "none";

    /**
     * 推荐页
     */
    public static final String REC_PAGE = "rec_page";

    /**
     * POI详情页
     */
    public static final String POI_PAGE = "poi_page";

    /**
     * 全览页
     */
    public static final String NAVI_PAGE = "navi_page";

    /**
     * sug搜索页
     */
    public static final String SUG_PAGE = "sug_page";

    /**
     * 导航快速设置界面
     */
    public static final String SELF_NAVIGATION_QUICK_SETTINGS = "self_navigation_quicksettings";

    /**
     * 导航播报
     */
    public static final String SELF_NAVIGATION_REPORT = "self_navigation_report";

    /**
     * 驾驶报告
     */
    public static final String SELF_DRIVING_REPORT = "self_driving_report";


    /**
     * This is a String switch, so a null originName throws NullPointerException rather than
     * reaching the default. For example, "navi_page" yields "fullnavi", and "sug_page" yields
     * "textsearch".
     */
    public static String toAnalyticsName(String originName) {
        switch (originName) {
            case MAIN_PAGE:
                return "homepage";
            case PAGE_CRUISE:
                return PAGE_CRUISE;
            case PASSENGER_MAIN:
                return "sixfive_homepage";
            case NONE:
                return NONE;
            case REC_PAGE:
                return "recommend";
            case POI_PAGE:
                return "poi_detail";
            case NAVI_PAGE:
                return "fullnavi";
            case SUG_PAGE:
                return "textsearch";
            case SELF_NAVIGATION_QUICK_SETTINGS:
                return "quick_setting";
            case SELF_NAVIGATION_REPORT:
                return "navi_report";
            case SELF_DRIVING_REPORT:
                return "driving_report";
            // Unknown ids, such as "foo", are reported as "none", the same value NONE itself maps
            // to.
            default:
                return NONE;
        }
    }

}
