/*
 * Registers a BusinessConfig callback on the BusinessManager singleton at startup. The callback's
 * getters compute their values when called, reading the pay host and channel from shared services.
 */
package mivatro

import android.app.Application
import channel.Channels
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.BusinessManager
import com.didi.sdk.business.api.HostManager
import com.didi.sdk.business.api.LocationInfoService

object SdkInitializer {
    @JvmStatic
    fun init(app: Application) {
        BusinessManager.getInstance().setConfig(object : BusinessConfig.Callback {
            override fun getType() = 2
            override fun getPayHost(): String = HostManager.getInstance().payHost
            // The city id is read on every call, so the code follows the current location; for
            // example, city 5 gives "101-5-001".
            override fun getAppCode() = "101-${LocationInfoService.getInstance().cityId}-001"
            override fun getChannel() = Channels.getChannel()
        })
    }
}
