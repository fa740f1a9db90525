/*
 * Sets up the event tracker once with the application, hosts from HostConfig and app details.
 * After that it adds a global parameter, so init must run before any events are tracked.
 */
package tracking

import android.app.Application
import annotations.ExportedApi
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.BusinessConfigService
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.TrackerConfig

object Initializer {

    /**
     * Returned as the virtual package name in place of the real package name.
     */
    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

    @ExportedApi
    @JvmStatic
    fun init(app: Application) {
        EventTracker.getInstance().init(
            TrackerConfig.Builder()
                .application(app)
                .masHost(HostConfig.getInstance().getMasHost())
                .omegaHost(HostConfig.getInstance().getOmegaHost())
                .appInfo(object : TrackerConfig.AppInfo {
                    // Always gives the fixed name, unlike the package name and company id, which
                    // are looked up live.
                    override fun getVirtualPackageName(): String {
                        return OMEGA_VIRTUAL_PACKAGE_NAME
                    }

                    override fun getPackageName(): String {
                        // Package name and company id are read from AppInfo and the business config on each call.
                        return AppInfo.getInstance().packageName
                    }

                    override fun getCompanyId(): String {
                        return BusinessConfigService.getInstance().getCompanyId()
                    }

                    // Always returns an empty string as the extra information.
                    override fun getExtraInfo(): String {
                        return ""
                    }
                })
                .build()
        )
        // Set only after the tracker is initialized, so this global value goes with later events.
        EventTracker.getInstance()
            .putGlobalParam("source_type", 2)
    }
}
