/*
 * Holds toggle names and app package-name constants, and uses them to decide which map vendor and
 * map features an app gets. Each decision first reads the host app's package name through
 * AppInfoUtil from the application context. It then compares that name with fixed package groups,
 * and for some apps it consults an Apollo toggle. Nothing is cached or shared between calls: every
 * method reads its toggle again, so results follow the toggle's current state.
 */
package map;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import appinfo.AppInfoUtil;

/**
 * 配置地图信息类
 */
public class MapConfig {

    /**
     * 地图类型toggle
     */
    public static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    /**
     * apollo key 自有地图
     */
    public static final String OWN_MAP_KEY = "didi";

    /**
     * apollo key 腾讯地图
     */
    public static final String TENCENT_MAP_KEY = "tencent";

    /**
     * 地图类型key
     */
    public static final String MAP_TYPE = "map_type";

    /**
     * 新增地图toggle
     */
    public static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    /**
     * 乘客端新地图类型toggle
     */
    public static final String PASSENGER_NEW_MAP_TYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    /**
     * 乘客端地图类型toggle
     */
    public static final String PASSENGER_MAP_TYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    /**
     * 乘客端PKGNAME
     */
    public static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    /**
     * 司机端PKGNAME
     */
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    /**
     * sharetrack PKGNAME
     */
    public static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    /**
     * 共享经济开放平台PKGNAME
     */
    public static final String PROVIDER_PACKAGE = "com.didichuxing.provider";

    /**
     * 是否显示Google瓦片toggle
     */
    public static final String SHOW_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    /**
     * pax乘客端PKGNAME
     */
    public static final String PAX_APP_PACKAGE = "com.app99.pax";
    /**
     * driver司机端PKGNAME
     */
    public static final String DRIVER_APP_PACKAGE = "com.app99.driver";

    /**
     * 海外客户端[台湾]
     */
    public static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";

    /**
     * 海外客户端[日本]
     */
    public static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";

    /**
     * 海外客户端[香港]
     */
    public static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";

    /**
     * mapsdk demo PKGNAME
     */
    public static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    /**
     * mapsdk demo[台湾] PKGNAME
     */
    public static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    /**
     * mapsdk demo[日本] PKGNAME
     */
    public static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    /**
     * mapsdk demo[香港] PKGNAME
     */
    public static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    /**
     * mapsdk demo global版本 PKGNAME
     */
    public static final String MAPROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";

    /**
     * 全球司机端PKGNAME
     */
    public static final String GLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    /**
     * 全球司机端[澳洲]PKGNAME
     */
    public static final String GLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    /**
     * 全球版包名关键字
     */
    public static final String GLOBAL_KEYWORD = "didiglobal";

    /**
     * apollo key[模版导航]
     */
    public static final String NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";

    /**
     * apollo key[导航播报]
     */
    public static final String NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";

    /**
     * 导航模版参数key
     */
    public static final String NAVI_FEATURE = "NAVI_FEATURE";

    /**
     * 共享经济开放平台地图toggle
     */
    public static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";

    /**
     * 是否显示Google Maps
     */
    public static boolean shouldShowGoogleTile(Context context) {
        // Without a context the tile is never shown.
        if (context == null) {
            return false;
        }
        String sourceAppPackageName = "";
        // With no application context the package stays empty and matches none of the packages
        // below.
        if (context.getApplicationContext() != null) {
            sourceAppPackageName = AppInfoUtil.getPackageName(context.getApplicationContext());
        }
        // Only PSNGER_PACKAGE consults SHOW_GOOGLE_TILE_TOGGLE; every other app gets false without
        // reading a toggle.
        if (sourceAppPackageName.equals(PSNGER_PACKAGE)) {
            return Apollo.getToggle(SHOW_GOOGLE_TILE_TOGGLE, true).allow();
        }
        return false;
    }

    /**
     * 根据包名确定地图厂商
     *
     * @param mapVendor 地图类型
     * @return 地图厂商
     */
    public static MapVendor resolveVendor(MapVendor mapVendor, Context context) {
        // A null context or application context leaves the name empty. That name falls through
        // every group, so the caller's vendor is kept, with null still mapped at the end.
        String sourceAppPackageName = "";
        if (context != null && context.getApplicationContext() != null) {
            sourceAppPackageName = AppInfoUtil.getPackageName(context.getApplicationContext());
        }
        if (sourceAppPackageName.equals(PSNGER_PACKAGE)) {
            // For PSNGER_PACKAGE only MapVendor.GOOGLE passes through. DMAP_ONLY, any other vendor
            // or null all become MapVendor.DIDI.
            if (mapVendor == MapVendor.GOOGLE) {
                mapVendor = MapVendor.GOOGLE;
            } else if (mapVendor == MapVendor.DMAP_ONLY) {
                mapVendor = MapVendor.DIDI;
            } else {
                mapVendor = MapVendor.DIDI;
            }
        } else {
            // 司机端根据新地图toggle选择腾讯地图
            if (sourceAppPackageName.equals(GSUI_PACKAGE)) {
                IToggle toggle = Apollo.getToggle(NEW_MAP_TYPE_TOGGLE);
                // For GSUI_PACKAGE the argument is ignored. NEW_MAP_TYPE_TOGGLE alone picks
                // MapVendor.TENCENT when allowed, else MapVendor.DIDI.
                mapVendor = toggle.allow() ? MapVendor.TENCENT : MapVendor.DIDI;
            } else if (PROVIDER_PACKAGE.equals(sourceAppPackageName)) {
                // 共享经济开放平台新增checkout逻辑
                IToggle toggle = Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE);
                // When SOFA_DRIVER_MAP_TOGGLE is off, the caller's vendor is kept, and a null one
                // still becomes MapVendor.DIDI at the return.
                if (toggle.allow()) {
                    mapVendor = MapVendor.DIDI;
                }
            } else if (PAX_APP_PACKAGE.equals(sourceAppPackageName) ||  // pax乘客端重定向mapVendor为Google
                    DRIVER_APP_PACKAGE.equals(sourceAppPackageName) ||  // driver司机端重定向mapVendor为Google
                    GSUI_TW_PACKAGE.equals(sourceAppPackageName) ||  // 台湾客户端重定向mapVendor为Google
                    GSUI_JP_PACKAGE.equals(sourceAppPackageName) || // 日本客户端重定向mapVendor为Google
                    MAPROUTER_DEMO_TW_PACKAGE.equals(sourceAppPackageName) || // mapsdk[台湾]重定向mapvendor为Google
                    MAPROUTER_DEMO_JP_PACKAGE.equals(sourceAppPackageName) || // mapsdk[日本]重定向mapvendor为Google
                    GLOBAL_DRIVER_PACKAGE.equals(sourceAppPackageName) || // 全球司机端重定向mapvendor为Google
                    MAPROUTER_DEMO_GLOBAL_PACKAGE.equals(sourceAppPackageName) || // mapsdk global版本重定向mapvendor为Google
                    GLOBAL_DRIVER_AU_PACKAGE.equals(sourceAppPackageName) || // 全球司机端[澳洲]重定向mapvendor为Google
                    sourceAppPackageName.indexOf(GLOBAL_KEYWORD) > 0) {
                // This group is tested before the DIDI group, so its matches win. indexOf > 0 also
                // takes any package containing GLOBAL_KEYWORD after its first character;
                // GLOBAL_DRIVER_PACKAGE holds it at index 4. A name that starts with the keyword
                // gives 0 and does not match through this test.
                mapVendor = MapVendor.GOOGLE;
            } else if (MAPROUTER_DEMO_PACKAGE.equals(sourceAppPackageName) || // mapsdk库重定向mapvendor为自有地图
                    GSUI_HK_PACKAGE.equals(sourceAppPackageName) || // 香港客户端重定向mapVendor为自有地图
                    MAPROUTER_DEMO_PACKAGE.equals(sourceAppPackageName) ||
                    MAPROUTER_DEMO_HK_PACKAGE.equals(sourceAppPackageName) || // mapsdk[香港]重定向mapvendor为自有地图
                    SHARETRACK_PACKAGE.equals(sourceAppPackageName)) { // sharetrack重定向mapvendor为自有地图
                // GSUI_HK_PACKAGE lands here, while GSUI_TW_PACKAGE and GSUI_JP_PACKAGE were sent
                // to MapVendor.GOOGLE above. Packages matching no group keep the caller's vendor.
                mapVendor = MapVendor.DIDI;
            }
        }
        // Any null from the paths above becomes MapVendor.DIDI, so this method never returns null.
        return null == mapVendor ? MapVendor.DIDI : mapVendor;
    }

    /**
     * 是否启用新地图
     */
    public static boolean isNewMapEnabled() {
        // Always true; no toggle is read.
        return true;
    }

    /**
     * 获取导航模版参数
     */
    public static String getNaviFeature() {
        String feature = "";
        // The toggle is read on every call.
        IToggle toggle = Apollo.getToggle(NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
            // The experiment's NAVI_FEATURE parameter is read only while the toggle allows it;
            // otherwise feature stays "".
            feature = toggle.getExperiment().getParam(NAVI_FEATURE, "");
        }
        return feature;
    }

    /**
     * 地图类型toggle是否开启
     */
    public static boolean isMapTypeToggleOn() {
        // Read on every call, so the answer follows the toggle's current state.
        IToggle toggle = Apollo.getToggle(MAP_TYPE_TOGGLE);
        return toggle.allow();
    }

}
