/*
 * Verifies the app's event tracking against the stubbed tracker, which records every event in a
 * list shared across tests. Each test notes the list size first and checks only events added after
 * that point. Reporter helpers attach extra attributes: the current order, which comes from a
 * shared order cache, and global params. Toggle reads are also logged as events. Separate tracker
 * entry points all feed the same record, and a timer that averages its cycles is checked too.
 */
package tracking

import com.didi.safety.god.http.EventReporter
import com.didi.sdk.business.api.HostConfig
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.TrackEventUtil
import d.TimeStat
import driver.prefs.TechReporter
import iw.ApolloToggles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.EventTracker

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    /**
     * Skips events recorded before index from, so earlier tests and start-up events don't affect
     * the assertions.
     */
    private fun tracked(from: Int) = Omega.getTrackedEvents().drop(from)

    /**
     * The order cache is a shared singleton, so an order left here would change the order id and
     * page name seen by other tests.
     */
    @After
    fun tearDown() = OrderCache.getInstance().setCachedOrder(null)

    @Test
    fun startSetsUpTrackingWithGlobalParams() {
        // Nothing is set up inside this test, so these values reflect configuration done before
        // the test body runs.
        assertEquals(HostConfig.getInstance().omegaHost, Omega.getUploadHost())
        assertEquals("com.example.driver.fictitious", Omega.getPackageName())
        val before = Omega.getTrackedEvents().size
        TechReporter.reportTechKickoff(3, "cold")
        TechReporter.sendDriverLoginReport()
        val events = tracked(before)
        assertEquals(listOf("tech_kickoff_report", "hh_driver_login_en"), events.map { it.eventId })
        // source_type 2 was not passed by the caller, so it is added alongside the call's own
        // scene and params.
        assertEquals(mapOf("scene" to 3, "params" to "cold", "source_type" to 2), events[0].attrs)
    }

    @Test
    fun trackEventUtilReportsWithTheCurrentOrderAndPage() {
        val before = Omega.getTrackedEvents().size
        TrackEventUtil.reportSerialOrderCardShow(2)
        // With no cached order, order_id is still present, as an empty string.
        assertEquals("", tracked(before).last().attrs["order_id"])

        OrderCache.getInstance().setCachedOrder(NOrderInfo().apply { mOrderId = "o1"; mOrderState = 2 })
        TrackEventUtil.reportSerialOrderCardShow(2)
        val event = tracked(before).last()
        assertEquals("hh_serial_order_card_sw", event.eventId)
        assertEquals("o1", event.attrs["order_id"])
        // The page name is derived from the cached order's state: state 2 gives this name.
        assertEquals("等待乘客页", TrackEventUtil.getCurrentPageName())
        // The cache returns the same order object, so changing its state here changes the next
        // page name; state 3 gives an empty string.
        OrderCache.getInstance().cachedOrder.mOrderState = 3
        assertEquals("", TrackEventUtil.getCurrentPageName())
    }

    @Test
    fun toggleReadsAndParamErrorsAreLogged() {
        // The toggle is off and carries two params, both integers: limit 5 and name 7.
        Apollo.setToggle("driver_switch", false, mapOf("limit" to 5, "name" to 7))
        val before = Omega.getTrackedEvents().size
        assertFalse(ApolloToggles.isSwitchOn("driver_switch"))
        assertEquals(5, ApolloToggles.getParam("driver_switch", "limit", 0))
        assertEquals(7, ApolloToggles.getJsonParams("driver_switch")!!.getInt("name"))
        // The name param is an integer, so asking for a Boolean returns the default false and
        // records an error event keyed by getParam.
        assertEquals(false, ApolloToggles.getParam("driver_switch", "name", false))

        val events = tracked(before)
        // Each toggle read logs an event whose name attribute is the toggle name.
        assertTrue(events.any { it.eventId == "apollo_log" && it.attrs["name"] == "driver_switch" })
        assertTrue(events.any { it.eventId == "apollo_error" && it.attrs.containsKey("getParam") })
    }

    @Test
    fun trackersAndTimersReport() {
        val before = Omega.getTrackedEvents().size
        // The two OmegaTracker objects live in different packages, yet both record into the same
        // list, in call order.
        d.OmegaTracker.track("e1", "k", "v")
        iw.OmegaTracker.track("e2", mapOf("a" to 1))
        assertEquals(listOf("e1", "e2"), tracked(before).map { it.eventId })

        EventTracker.track(EventTracker.EVENT_ID_101024)
        // This tracker reports through a separate reporter, with the id as the only attribute,
        // sent as a string.
        assertEquals(mapOf("eventid" to "101024"), EventReporter.getReported().last())

        val stat = TimeStat("load")
        stat.start()
        val elapsed = stat.stop()
        stat.start()
        stat.stop()
        // A start and stop can fall within the same clock tick, so only a non-negative elapsed
        // time is guaranteed.
        assertTrue(elapsed >= 0)
        // After two completed cycles, the average is the total divided by the cycle count, which
        // is 2.
        assertEquals(stat.totalTime / 2, stat.avgTime)
    }
}
