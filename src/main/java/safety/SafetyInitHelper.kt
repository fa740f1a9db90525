/*
 * Configures the security SDK from a Context. It picks a style code from the theme and initializes
 * SecurityApi with live location getters, the base URL and that style. It then routes URL
 * callbacks to page navigation. Finally it sets the camera permission tip text, chosen by the same
 * style.
 */
package safety

import android.content.Context
import com.didi.sdk.business.api.DriverLog
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.api.PageTypeResolver
import com.peltelin.driver.R
import securitycallbacks.LocationProvider
import securitycallbacks.UrlListener
import securitysdk.SecurityApi
import theme.ThemeUtil
import org.json.JSONObject

object SafetyInitHelper {

    const val TAG = "SafetyGodInitHelper"

    const val URL = "https://security.driverapp.example"

    @JvmStatic
    fun init(context: Context) {
        // Style code handed to the security SDK: 1 for the new theme, 4 otherwise
        val style: Int
        if (ThemeUtil.isNewStyle()) {
            style = 1
        } else {
            style = 4
        }

        DriverLog.getInstance().info(TAG, "style is:$style")
        // The lat and lng getters query LocationInfoService on every read, so the SDK sees the
        // current position rather than a snapshot taken at init.
        SecurityApi.init(context, object : LocationProvider {

            override val lat: Double
                get() {
                    return LocationInfoService.getInstance().lat
                }
            override val lng: Double
                get() {
                    return LocationInfoService.getInstance().lng
                }

            override fun cityCode(): String {
                return ""
            }
        }, URL, style)

        SecurityApi.setUrlListener(object : UrlListener {
            override fun onUrl(url: String) {
                PageTypeResolver.getInstance().openPage(context, url)
            }

            override fun onJson(jsonObject: JSONObject) {
            }
        })
        val permissionTips: String
        // Style 4 is the non-new-theme case, so the hh tips string goes with the old theme and the
        // kf string goes with the new one.
        if (style == 4) {
            permissionTips = context.getString(R.string.hh_camera_permission_tips_window_content)
        } else {
            permissionTips = context.getString(R.string.kf_camera_permission_tips_window_content)
        }
        SecurityApi.setTips(permissionTips)
    }
}
