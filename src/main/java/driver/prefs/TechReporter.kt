/*
 * Sends two tracking events through the shared EventTracker instance. One is a kickoff report with
 * a scene number and an optional parameter string. The other is a driver login event with no
 * payload.
 */
package driver.prefs

import annotations.ExportedApi
import com.didi.sdk.business.api.EventTracker

class TechReporter {
    companion object {
        /**
         * 技术引爆点上报。
         *
         * @param scene 业务场景
         * @param params 业务上报参数
         */
        @JvmStatic
        @ExportedApi
        fun reportTechKickoff(scene: Int, params: String? = null) {
            // The params entry stays in the map even when it is null.
            EventTracker.instance().track(
                "tech_kickoff_report",
                mapOf("scene" to scene, "params" to params)
            )
        }

        /**
         * 上报司机登录事件。
         */
        @JvmStatic
        @ExportedApi
        fun sendDriverLoginReport() {
            EventTracker.instance().trackEvent("hh_driver_login_en")
        }
    }
}
