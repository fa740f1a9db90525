/*
 * Exercises the map and navigation helpers against a launched LauncherActivity and a MockWebServer
 * started for each test instance. The tests point ApiConfig at the server, enqueue canned
 * responses, and drive dialogs and timeouts by idling or advancing the shadowed main looper. Other
 * tests check marker placement along a route, traffic-event filtering, resource download and
 * caching, vendor selection, Mercator projection, anchor placement and performance tracking.
 * tearDown clears the cached order and shuts the server down after every test.
 */
package mapping

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.common.map.MapVendor
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2
import com.didi.map.base.TrafficEventRoutePoint
import com.didi.map.common.ApolloHawaii
import com.didi.map.core.point.DoublePoint
import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.map.DidiMapExt
import com.didi.map.outer.model.LatLng
import com.didi.sdk.business.api.ApiConfig
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.LauncherActivity
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.util.RoutePlanUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import h3.RouteMarkerUtils
import map.MapConfig
import map.projection.MercatorProjection
import marker.AroundMarker
import navi.RoutePosition
import navigation.AvoidTrafficManager
import navigation.WayOutTrackerManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import route.NavigationRoute
import sc0.Anchor
import sc0.Padding
import td0.MapPerformanceRecorder
import traffic.TrafficEvent
import trafficlight.TrafficLightResManager
import trafficlight.TrafficLightResValue
import wk.TravelRouteDialogManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MapTest {
    /**
     * Started as soon as the instance is built, so each test gets its own server and its own URL.
     */
    private val server = MockWebServer().apply { start() }
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: FragmentActivity = controller.get()
    /**
     * A getter, so each use takes the shadow of the current main looper.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() {
        // Clears the static order cache so one test's order does not leak into the next.
        OrderCache.getInstance().setCachedOrder(null)
        server.shutdown()
    }


    @Test
    fun routePlanLoadsTheRouteListOrOffersARetry() {
        ApiConfig.getInstance().setBaseUrl(server.url("/").toString())
        // Caches order o1, the same id the served route carries as its oid.
        OrderCache.getInstance().setCachedOrder(NOrderInfo().apply { mOrderId = "o1" })
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"routeList":[{"oid":"o1","routeId":"r1"}]}}"""))
        var loaded: List<NRoutePlanData>? = null
        val listener = object : RoutePlanUtil.RoutePlanListener {
            override fun onRouteListLoaded(routeList: List<NRoutePlanData>?) {
                loaded = routeList
            }
        }
        RoutePlanUtil().start(activity, "t1", listener)
        waitFor { loaded != null }
        assertEquals("r1", loaded!!.single().routeId)
        assertEquals(loaded, RoutePlanUtil.getRouteList())
        // The request must send the travel id in its body.
        assertTrue(server.takeRequest().body.readUtf8().contains("travel_id=t1"))

        loaded = null
        // An empty route list leads to the failure dialog instead of a listener call.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"routeList":[]}}"""))
        RoutePlanUtil().start(activity, "t1", listener)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Route plan failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // Queued before the retry click, so the retried request receives r2.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"routeList":[{"oid":"o1","routeId":"r2"}]}}"""))
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        main.idle()
        waitFor { loaded != null }
        assertEquals("the retry asks again", "r2", loaded!!.single().routeId)

        ShadowAlertDialog.reset()
        // The server never answers this request.
        server.enqueue(MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.NO_RESPONSE))
        loaded = null
        RoutePlanUtil().start(activity, "t1", listener)
        // Advancing the main looper 11 seconds is enough for the request's time limit to expire;
        // the retry dialog then appears and the listener is never called.
        main.idleFor(Duration.ofSeconds(11))
        assertTrue("a timeout offers the retry", ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
        assertNull(loaded)
    }

    @Test
    fun travelRouteDialogShowsTheServersRouteAndDismisses() {
        ApiConfig.getInstance().setBaseUrl(server.url("/").toString())
        // The dialog fragment shows the title taken from dialogModel.
        server.enqueue(MockResponse().setBody("""{"errno":0,"dialogModel":{"title":"New route","content":"Via the ring road"}}"""))
        TravelRouteDialogManager.queryRoute("t9")
        waitFor { activity.supportFragmentManager.findFragmentByTag("TravelRouteDialogFragment") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("TravelRouteDialogFragment")!!
        assertEquals("New route", dialog.requireView().findViewById<android.widget.TextView>(com.peltelin.driver.R.id.travel_route_title).text.toString())
        TravelRouteDialogManager.dismissDialog()
        main.idle()
        assertFalse(dialog.isAdded)

        // A non-zero errno results in a toast showing errmsg instead of a dialog.
        server.enqueue(MockResponse().setBody("""{"errno":2,"errmsg":"No route"}"""))
        TravelRouteDialogManager.queryRoute("t9")
        waitFor { ShadowToast.getTextOfLatestToast() == "No route" }
        assertEquals("No route", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun markersGoOnTheMapAndFollowTheRoute() {
        val map = DidiMap()
        var clicked = 0
        val marker = AroundMarker.Builder().setContext(activity).setMap(map).setPosition(LatLng(30.0, 114.0))
            .setAnchor(0.5f, 0.5f).setClickListener { clicked++ }.build().addMarker()!!
        assertEquals(listOf(marker), map.markers)
        assertFalse(marker.options.is3D)
        marker.performClick()
        assertEquals(1, clicked)

        val route = listOf(LatLng(30.0, 114.0), LatLng(30.0, 114.01), LatLng(30.0, 114.02))
        // On the three-point route, 114.005 lies between the first two points and 114.015 between
        // the last two, giving sections 0 and 1.
        val markers = RouteMarkerUtils.matchMarkers(route, listOf(LatLng(30.0, 114.005), LatLng(30.0, 114.015)))
        assertEquals(listOf(0, 1), markers.map { it.sectionIndex })
        // Z-indexes are taken in order from the list, so the first toll gets 5. The map then holds
        // this test's earlier marker plus the two tolls, three in all.
        RouteMarkerUtils.drawMarkers(map, markers, listOf(5L, 8L), activity, RouteMarkerUtils.MODE_TOLL)
        assertEquals(3, map.markers.size)
        assertEquals(5f, markers[0].marker.options.zIndex)
        // The position 114.012 is past the first toll at 114.005, so that toll is removed from
        // both the list and the map.
        RouteMarkerUtils.updateRouteMarkers(route, LatLng(30.0, 114.012), markers)
        assertEquals("the passed toll is taken off", 1, markers.size)
        assertEquals(2, map.markers.size)
        for (mode in listOf(RouteMarkerUtils.MODE_TOLL, RouteMarkerUtils.MODE_TOLL_TRANSPARENT)) {
            RouteMarkerUtils.showMarkers(map, markers, mode)
            val icon = map.markers.last().options.icon.assetName
            // In each mode, the icon asset of the last marker must exist and decode to a bitmap.
            assertNotNull(icon, activity.assets.open(icon).use { android.graphics.BitmapFactory.decodeStream(it) })
        }
        // An empty route has no section for any point, so the result is null.
        assertNull(RouteMarkerUtils.matchPointToSection(emptyList(), LatLng(0.0, 0.0)))
    }

    @Test
    fun avoidTrafficForwardsTheEventsAheadAndWayOutTracks() {
        val map = DidiMapExt()
        val wrapper = NavigationWrapper_V2().apply {
            setDidiMap(map)
            setCurrentRoute(NavigationRoute("7"))
            // Puts route 7's position at (2, 10.0), the point against which the events are judged
            // to be ahead or behind.
            naviManager.setRoutePosition(7, RoutePosition(2, 10.0))
        }
        map.setTrafficEventRoutePointInfo(listOf(
            TrafficEventRoutePoint(7, TrafficEvent(1, 1, 0.0)), TrafficEventRoutePoint(7, TrafficEvent(2, 3, 0.0)),
            TrafficEventRoutePoint(7, TrafficEvent(3, 2, 20.0)), TrafficEventRoutePoint(8, TrafficEvent(4, 9, 0.0))))
        map.addHintIcon(3)
        val manager = AvoidTrafficManager(wrapper)
        ApolloHawaii.isAvoidLightOpen = false
        assertFalse(manager.canAvoidTraffic())
        ApolloHawaii.isAvoidLightOpen = true
        // Only event 2 is kept. Event 4 is on route 8, event 1 at index 1 is behind, and event 3
        // at (2, 20.0) is the nearest event ahead and already has hint icon 3.
        manager.appendTrafficIcons()
        assertEquals("the nearest event ahead has a hint icon and is dropped", listOf(2L), wrapper.trafficEvents!!.map { (it as TrafficEvent).eventId })
        // Notifying from position 0 forwards all three of route 7's events.
        manager.notifyTrafficEvents(7, 0, 0.0)
        assertEquals(3, wrapper.trafficEvents!!.size)
        wrapper.setCurrentRoute(NavigationRoute("route-7"))
        // The route id is parsed as a number, so "route-7" throws NumberFormatException.
        assertTrue("a non-numeric route id", runCatching { manager.appendTrafficIcons() }.exceptionOrNull() is NumberFormatException)

        val before = Omega.getTrackedEvents().size
        // A reported route result after a trigger yields exactly one tracked event, with true
        // recorded as result 1.
        WayOutTrackerManager().apply { onTrigger(2); reportRouteResult("r9", true, "0") }
        val event = Omega.getTrackedEvents().drop(before).single()
        assertEquals("pub_map_navi_yaw_drawroute_bt", event.eventId)
        assertEquals(1, event.attrs["result"])
    }

    /**
     * Builds an in-memory zip holding one entry, wrapped in an okio Buffer for use as a response
     * body.
     */
    private fun zip(name: String, text: String): Buffer {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry(name)); it.write(text.toByteArray()); it.closeEntry() }
        return Buffer().write(bytes.toByteArray())
    }

    @Test
    fun trafficLightResourcesDownloadUnzipAndAreRemembered() {
        val manager = TrafficLightResManager(false)
        manager.init(activity, TrafficLightResValue().apply { resId = 42; resName = "lights" })
        server.enqueue(MockResponse().setBody(zip("red.png", "red")))
        manager.triggerDownload(42, server.url("/lights.zip").toString())
        // Polls for up to five seconds, because the download and unzip finish in the background.
        val end = System.currentTimeMillis() + 5000
        while (!manager.isResCached(42) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(manager.isResCached(42))
        assertEquals("red", File(manager.resPath, "red.png").readText())

        server.enqueue(MockResponse().setResponseCode(404))
        manager.triggerDownload(43, server.url("/missing.zip").toString())
        // The two waits give the downloader time to make its requests before the check that
        // nothing was cached.
        server.takeRequest(5, TimeUnit.SECONDS)
        server.takeRequest(5, TimeUnit.SECONDS)
        Thread.sleep(200)
        assertFalse("a failed download is not remembered", manager.isResCached(43))
        // A V2 manager uses a resource directory separate from the non-V2 one.
        assertTrue(TrafficLightResManager(true).resDir != manager.resDir)
        TrafficLightResManager.getInstance()
        assertTrue("the V2 getter gives a V2 manager", TrafficLightResManager.getInstanceV2().isV2)
    }

    @Test
    fun mapConfigProjectionAndPlacementRules() {
        // Wraps the activity so that its application context reports the given package name, which
        // is what resolveVendor looks at.
        fun ctx(pkg: String): Context = object : ContextWrapper(activity) {
            override fun getApplicationContext(): Context = object : ContextWrapper(activity) {
                override fun getPackageName() = pkg
            }
        }
        // The requested vendor is overridden based on the package name, and a null vendor with any
        // other package falls back to DIDI.
        assertEquals("a global driver build uses Google", MapVendor.GOOGLE, MapConfig.resolveVendor(MapVendor.DIDI, ctx("com.didiglobal.driver.mx")))
        assertEquals(MapVendor.DIDI, MapConfig.resolveVendor(null, ctx("com.example.other")))
        assertFalse(MapConfig.shouldShowGoogleTile(null))

        // A round trip through Mercator must come back within 1e-5 degrees, and a null input gives
        // null.
        val point = MercatorProjection.latLngToMercator(LatLng(30.5, 114.3), DoublePoint())
        val back = MercatorProjection.mercatorToLatLng(point, null)
        assertEquals(30.5, back.latitude, 1e-5)
        assertEquals(114.3, back.longitude, 1e-5)
        assertNull(MercatorProjection.latLngToMercator(null, null))

        val above = Padding.placeAbove(Anchor(0.5f, 1f), 100, 100, 50, 50)
        assertTrue(above.y > 1f)
        // An anchor x of 2f comes back as 0.5f.
        assertEquals(0.5f, Padding.placeAbove(Anchor(2f, 1f), 100, 100, 50, 50).x)

        val recorder = MapPerformanceRecorder.getInstance()
        recorder.recordFirstLocation(114.0, 30.0)
        // Only the first location is kept, so the event reports a longitude of 114.0. Of the two
        // reportMapElementShow calls, only one tracks an event.
        recorder.recordFirstLocation(115.0, 31.0)
        val before = Omega.getTrackedEvents().size
        recorder.reportMapElementShow()
        recorder.reportMapElementShow()
        val event = Omega.getTrackedEvents().drop(before).single()
        assertEquals(114.0, event.attrs["loc_first_show_lng"])
        // With no map creation time recorded, the event carries -1.
        assertEquals(-1, event.attrs["map_create_time"])
    }
}
