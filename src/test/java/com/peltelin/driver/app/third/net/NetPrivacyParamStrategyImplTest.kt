/*
 * Checks how the privacy strategy picks request headers and params from the toggle's JSON config.
 * Entries are keyed by host plus path, by path alone, or by the wildcard. appendData names what to
 * add, and checkData names what counts as handled. setUp stores a location first, so the values to
 * add exist, then turns the toggle on with the config; tearDown turns it off.
 */
package com.peltelin.driver.app.third.net

import android.util.Base64
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.foundation.net.biz.CommonReqHandle
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetPrivacyParamStrategyImplTest {
    private val config = """{
        "api.example/order/get": {"appendData": {"headers": ["lat", "city_id"]}, "checkData": {"headers": ["lat"]}},
        "/order/get": {"appendData": {"headers": ["lng"]}},
        "*": {"appendData": {"params": ["city_id", "unknown"]}, "checkData": {"params": ["city_id"]}}
    }"""

    @Before
    fun setUp() {
        LocationInfoService.getInstance().update("101", 30.5, 114.25)
        Apollo.setToggle("hhdriver_request_params_control", true, mapOf("config" to config))
    }

    @After
    fun tearDown() = Apollo.setToggle("hhdriver_request_params_control", false, null)

    @Test
    fun configPicksHostAndPathBeforePathBeforeWildcard() {
        val strategy = NetPrivacyParamStrategyImpl()
        assertTrue(strategy.needHandleHeaders("https://api.example/order/get"))
        // Only the best-matching entry is used. The host-and-path entry wins, so lng from the path
        // entry is not added. Values keep their types: 30.5 as a number, 101 as a string.
        assertEquals(mapOf("lat" to 30.5, "city_id" to "101"), strategy.getPrivacyHeaders("https://api.example/order/get"))
        assertEquals(mapOf("lng" to 114.25), strategy.getPrivacyHeaders("https://other.example/order/get"))
        // Another path falls to the wildcard, whose unknown param has no value and is left out.
        assertEquals(mapOf("city_id" to "101"), strategy.getPrivacyParams("https://other.example/pay"))
        assertTrue(strategy.isHeaderHandled("lat", "https://api.example/order/get"))
        assertFalse(strategy.isHeaderHandled("lng", "https://api.example/order/get"))
        assertTrue(strategy.isParamHandled("city_id", "https://other.example/pay"))
    }

    @Test
    fun toggleOffLeavesRequestsUntouched() {
        // With the toggle off, the config is ignored even though it is supplied.
        Apollo.setToggle("hhdriver_request_params_control", false, mapOf("config" to config))
        val strategy = NetPrivacyParamStrategyImpl()
        assertFalse(strategy.needHandleHeaders("https://api.example/order/get"))
        assertEquals(emptyMap<String, Any?>(), strategy.getPrivacyParams("https://api.example/order/get"))
    }

    @Test
    fun requestHeadersGetThePrivacyValuesEncoded() {
        val headers = CommonReqHandle.buildUrlParams("https://api.example/order/get")!!
        // In the built headers lat is Base64 encoded without line breaks, while city_id stays
        // plain.
        assertEquals(Base64.encodeToString("30.5".toByteArray(), Base64.NO_WRAP), headers["lat"])
        assertEquals("101", headers["city_id"])
    }
}
