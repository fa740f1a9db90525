/*
 * Checks that the business and map start-up configs read their values at the moment they are asked
 * for, so a location update made after start-up shows up in the app code and in the driver's city.
 */
package mivatro

import com.didi.sdk.business.api.BusinessManager
import com.didi.sdk.business.api.HostManager
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.api.MapService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    @Test
    fun startUpConfigsReadCurrentValues() {
        // The city set here is embedded as the middle part of the app code and comes back as the
        // driver's city name, so both are taken from the location service when the config is read.
        LocationInfoService.getInstance().update("27", 1.0, 2.0)
        val business = BusinessManager.getInstance().config
        assertEquals(2, business.type)
        assertEquals("101-27-001", business.appCode)
        assertEquals(HostManager.getInstance().payHost, business.payHost)
        assertEquals("default", business.channel)

        val driver = MapService.getInstance().config.driverInfoProvider.driverInfo
        assertEquals("27", driver.cityName)
        assertEquals(598, driver.productId)
    }
}
