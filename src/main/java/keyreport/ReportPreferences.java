/*
 * Stores report settings in a private SharedPreferences file named by KEY_REPORT, reached through
 * one lazily created shared instance. The static getters and setters all go through getInstance,
 * so the Context of the first call creates the instance and later Contexts are ignored. Setters
 * use apply, which commits in memory at once and writes to disk asynchronously. The getters return
 * 0 or an empty string when nothing has been stored.
 */
package keyreport;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPreferences {

    public static final String KEY_REPORT = "key_report";
    public static final String KEY_FIRST_CAM_REQUEST_TIME = "first_time_request_cam_per";
    public static final String KEY_CONFIG_LAST_MODIFY = "fetch_config_last_modify";

    public final SharedPreferences preferences;

    public static ReportPreferences instance;

    public ReportPreferences(Context context) {
        // The Context only opens the preferences file; the instance keeps the SharedPreferences
        // and not the Context itself.
        preferences = context.getSharedPreferences(KEY_REPORT, Context.MODE_PRIVATE);
    }

    public static synchronized ReportPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPreferences.class) {
                if (instance == null) {
                    instance = new ReportPreferences(context);
                }
            }
        }
        return instance;
    }

    /**
     * 设置首次请求权限的时间戳
     */
    public static void setFirstCamRequestTime(Context context, long value) {
        getInstance(context).preferences.edit().putLong(KEY_FIRST_CAM_REQUEST_TIME, value).apply();
    }

    /**
     * 获取首次请求权限的时间戳
     */
    public static long getFirstCamRequestTime(Context context) {
        return getInstance(context).preferences.getLong(KEY_FIRST_CAM_REQUEST_TIME, 0);
    }

    /**
     * 获取配置上次更新的最后修改时间
     */
    public static String getConfigLastModify(Context context) {
        return getInstance(context).preferences.getString(KEY_CONFIG_LAST_MODIFY, "");
    }

    /**
     * 存储配置文件更新的最后修改时间
     */
    public static void setConfigLastModify(Context context, String value) {
        getInstance(context).preferences.edit().putString(KEY_CONFIG_LAST_MODIFY, value).apply();
    }

}
