/*
 * Logs AppConfig's version code, version name and app type under the V_INFO tag.
 */
package n5;

import s5.AssistantLogger;

public class VersionLogger {

    public static void log() {
        AssistantLogger.getInstance().log("V_INFO", "v"+AppConfig.VERSION_CODE+":"+AppConfig.VERSION_NAME+" build_app_type:"+AppConfig.APP_TYPE);
    }
}
