/*
 * Robolectric tests of the location stack, covering device fixes and sensors, fusion providers,
 * the VDR plugin, the transfer service, the fix cache, NMEA parsing, permission checks and model
 * paths. locating starts the launcher with fine location granted and runs its check. It then
 * revokes the permission, cycles the activity and expects JniUtils.running to be false. Work on
 * the VDR thread is awaited with drainVdrThread or waitFor, and tests reset the shared instances
 * and toggles they change.
 */
package location

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.didi.flp.v3.GnssMeasurementsListenerFactory
import com.didi.flp.v3.SetOrderIdTask
import com.didi.flp.v3.Utils
import com.didi.flp.v3.VDRLocationPlugin
import com.didi.flp.v3.VdrSensorListenerFactory
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.DIDISystemLocationMultiCache
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.omega.sdk.Omega
import com.didi.sdk.business.api.LocationInfoService
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.peltelin.driver.LauncherActivity
import d1.FusionLocationListener
import d1.FusionLocationProvider
import d1.NmeaTracker
import loc.transfer.TransferLog
import loc.transfer.api.BtListener
import loc.transfer.api.LocListener
import loc.transfer.api.TransferLogger
import loc.transfer.api.TransferService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import service.ServiceRegistry
import xx.LocationPermissionUtil
import xx.ModelFileUtil
import xx.VdrDataRecorder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val app = RuntimeEnvironment.getApplication()


    /**
     * Builds a GPS fix with 5 m accuracy. Its time defaults to 1000 ms, so tests that need
     * distinct times pass their own.
     */
    private fun fix(lat: Double, lng: Double, time: Long = 1000) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f; this.time = time
    }

    /** The launcher of an app that holds the location permission; [check] runs while it locates. */
    private fun locating(check: () -> Unit) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        check()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Cycles the activity with the permission denied; the drain below lets queued VDR work
        // finish before running is read.
        launcher.pause().resume()
        drainVdrThread()
        assertFalse("stopped without the permission", JniUtils.running)
    }

    @Test
    fun deviceFixesReachTheProviderAndLocationInfoService() = locating {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        for ((lat, lng) in listOf(30.1 to 114.1, 30.2 to 114.3)) {
            // Advancing the clock first gives each fix its own elapsed-realtime stamp. The second
            // fix, 30.2/114.3, is the one the service must end up holding.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            manager.simulateLocation(fix(lat, lng).apply { elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })
        }
        // Runs the queued main-looper work so the simulated fixes are handled before the service
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(30.2, LocationInfoService.getInstance().lat, 0.0)
        assertEquals(114.3, LocationInfoService.getInstance().lng, 0.0)
    }

    @Test
    fun deviceSensorsReachTheVdrEngine() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The accelerometer is added before locating begins, so it already exists when the
        // launcher starts locating.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        locating {
            waitFor { JniUtils.running }
            val accelerometer = app.getSystemService(SensorManager::class.java).getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(4f, 5f, 6f)).build())
            // The acc entry holds the values last handed to the engine; waitFor polls until the 4,
            // 5, 6 event is there.
            waitFor { (JniUtils.samples["acc"] as FloatArray?)?.toList() == listOf(4f, 5f, 6f) }
            assertEquals(listOf(4f, 5f, 6f), (JniUtils.samples["acc"] as FloatArray).toList())
        }
    }

    @Test
    fun providerIsPickedByTheToggleAndFusesThroughTheVdrPlugin() {
        // Clearing the cached instance makes getInstance choose again under the toggle set next.
        FusionLocationProvider.instance = null
        Apollo.setToggle("locsdk_flp_v3", true, emptyMap<String, Any>())
        val provider = FusionLocationProvider.getInstance(app)
        assertEquals("com.didi.flp.v3.FusionLocationProviderV3", provider.javaClass.name)
        // A second call returns the same object, so the choice is cached.
        assertTrue("picked once", provider === FusionLocationProvider.getInstance(app))
        val got = CopyOnWriteArrayList<Pair<Int, Double>>()
        val listener = object : FusionLocationListener {
            override fun onFusionLocation(location: Location, source: Int) {
                got.add(source to location.latitude)
            }
        }
        provider.setListener(listener)
        provider.start()
        provider.onSystemLocation(fix(30.1, 114.1))
        // Lets work posted for the system fix run on the VDR thread before the engine emits its
        // own fix, keeping the expected order.
        drainVdrThread()
        NativeUtils.emit(DLocation(30.2, 114.2, 3f))
        // Each fix carries its source: the system fix comes as SOURCE_GPS and the engine's as
        // SOURCE_VDR.
        assertEquals(listOf(FusionLocationProvider.SOURCE_GPS to 30.1, FusionLocationProvider.SOURCE_VDR to 30.2), got)
        provider.stop()
        FusionLocationProvider.instance = null
        Apollo.setToggle("locsdk_flp_v3", false, emptyMap<String, Any>())
        val default = FusionLocationProvider.getInstance(app)
        assertEquals("d1.DefaultFusionLocationProvider", default.javaClass.name)
        got.clear()
        default.setListener(listener)
        default.start()
        default.onWifiLocation(DidiWifiLocation().apply { latitude = 30.3; longitude = 114.3 })
        // flush delivers the last fix again, so the network fix is expected twice.
        default.flush()
        assertEquals("a flushed fix keeps its source", listOf(FusionLocationProvider.SOURCE_NETWORK to 30.3, FusionLocationProvider.SOURCE_NETWORK to 30.3), got)
        FusionLocationProvider.instance = null
    }

    /** Waits until the VDR thread has run what was posted before, so no earlier test's state is read. */
    private fun drainVdrThread() {
        val done = CountDownLatch(1)
        // Fails the test if the marker runnable has not run within five seconds.
        com.didi.flp.v3.vdrThreadDispatcher().post(Runnable { done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun vdrPluginStartsTheEngineAndFiltersItsFixes() {
        val plugin = ServiceRegistry.load(DLocationPlugin::class.java).get() as VDRLocationPlugin
        // The plugin comes from the service registry under the alias alias_didi_vdr.
        assertEquals("alias_didi_vdr", plugin.getServiceProvider()!!.alias)
        Utils.sLastSuccessEphemerisFilePath = "/data/eph.bin"
        val fixes = CopyOnWriteArrayList<DLocation>()
        val slopes = CopyOnWriteArrayList<VDRLocationPlugin.SlopeStatusEnum>()
        val confidence = CopyOnWriteArrayList<VDRLocationPlugin.LowConfidenceStatusEnum>()
        val calibrations = CopyOnWriteArrayList<DLocationExtraGNSSCalInfo>()
        val listener = object : DLocationListener {
            override fun onLocationChanged(location: DLocation) {
                fixes.add(location)
            }
        }
        plugin.setLocationListener(listener)
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallback {
            override fun onSlopeStatusChanged(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) { slopes.add(slopeStatus) }
        })
        plugin.setLowConfidenceStatusCallBack(object : VDRLocationPlugin.LowConfidenceStatusCallback {
            override fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) { confidence.add(lowConfidenceStatusEnum) }
        })
        plugin.setGnssCalResultCallBack(object : VDRLocationPlugin.GnssCalResultCallback {
            override fun onGnssCalResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo) { calibrations.add(dLocationExtraGNSSCalInfo) }
        })
        // Stopping first makes start begin from a stopped engine even if an earlier test left it
        // running.
        plugin.stop()
        plugin.start()
        drainVdrThread()
        assertTrue(JniUtils.running)
        // start hands the engine the ephemeris path set above.
        assertEquals("/data/eph.bin", JniUtils.ephemerisPath)

        val before = Omega.getTrackedEvents().size
        // The NaN fix and the 0,0 fix are logged as events of type Nan and Correct. Neither
        // reaches the listener: only the 30/114 fix below does.
        NativeUtils.emit(DLocation(Double.NaN, 114.0, 3f))
        NativeUtils.emit(DLocation(0.0, 0.0, 3f))
        assertEquals(listOf("Nan", "Correct"), Omega.getTrackedEvents().drop(before).map { it.attrs["type"] })
        NativeUtils.emit(DLocation(30.0, 114.0, 3f).apply {
            // Status 1 maps to TUNNEL_IN for slope and LOW for confidence, each reported through
            // its own callback.
            putDLocationExtra(DLocationExtraVDRInfo(slopeStatus = 1, lowConfidenceStatus = 1))
            putDLocationExtra(DLocationExtraGNSSCalInfo(true, 1.5))
        })
        assertEquals(1, fixes.size)
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN), slopes)
        assertEquals(listOf(VDRLocationPlugin.LowConfidenceStatusEnum.LOW), confidence)
        assertEquals(1.5, calibrations.single().biasMeters, 0.0)

        // reStart then stop must still leave the engine stopped once the VDR thread drains.
        plugin.reStart()
        plugin.stop()
        drainVdrThread()
        assertFalse(JniUtils.running)
        plugin.removeLocationListener(listener)
        plugin.destroy()
        assertFalse(plugin.isRunning.get())
    }

    @Test
    fun sensorAndGnssSamplesGoToTheEngineThread() {
        val sensors = VdrSensorListenerFactory()
        // Samples go in through the listener factories instead of device sensors.
        sensors.onAccelerometer(floatArrayOf(1f, 2f, 3f), 10, 10)
        sensors.onPressure(floatArrayOf(1013f), 11)
        GnssMeasurementsListenerFactory().onGnssMeasurements("""{"sv":12}""")
        // The sample checks follow the wait for orderId 1:o9, so the calls above must have been
        // handled by the time that id shows.
        com.didi.flp.v3.vdrThreadDispatcher().post(SetOrderIdTask(1, "o9"))
        waitFor { JniUtils.orderId == "1:o9" }
        assertEquals(listOf(1f, 2f, 3f), (JniUtils.samples["acc"] as FloatArray).toList())
        assertEquals("""{"sv":12}""", JniUtils.samples["gnss"])
        // Pressure is checked in the data recorder, as a record of type 2 carrying 1013.
        assertTrue(VdrDataRecorder.instance().records().any { it.type == 2 && it.x == 1013f })
    }

    @Test
    fun transferServiceCarriesDataBothWays() {
        val service = ServiceRegistry.load(TransferService::class.java).get()!!
        val bt = CopyOnWriteArrayList<String>()
        val loc = CopyOnWriteArrayList<String>()
        val logs = CopyOnWriteArrayList<String>()
        service.setLogger(object : TransferLogger {
            override fun info(message: String) { logs.add(message) }
            override fun log(message: String) { logs.add(message) }
        })
        val btListener = object : BtListener {
            override fun onStart() { bt.add("start") }
            override fun onStop() { bt.add("stop") }
            override fun onStateChanged(state: Int) { bt.add("state $state") }
            override fun setData(type: Int, data: Map<String, String>) { bt.add("data $type ${data["lat"]}") }
        }
        val locListener = object : LocListener {
            override fun setData(type: Int, data: Map<String, String>) { loc.add("data $type ${data["speed"]}") }
        }
        // Sent before start, so it is refused and only logged; the listeners see just the second
        // call.
        service.setLocData(1, mapOf("lat" to "30"))
        service.addBt(btListener)
        service.addLoc(locListener)
        service.start()
        service.setLocData(1, mapOf("lat" to "30"))
        // setLocData reaches the bt listener and setBtData the loc listener, so data crosses
        // between the two sides.
        service.setBtData(2, mapOf("speed" to "12"))
        service.onStateChanged(3)
        service.stop()
        // Polls until all four bt events are in before comparing.
        waitFor { bt.size == 4 }
        assertEquals(listOf("start", "data 1 30", "state 3", "stop"), bt)
        assertEquals(listOf("data 2 12"), loc)
        assertTrue("a send before start is refused", logs.any { it.contains("service not running") })
        service.removeBt(btListener)
        service.removeLoc(locListener)
        // Resets the static logger so it does not outlive this test.
        TransferLog.logger = null
    }

    @Test
    fun cacheNmeaPermissionsAndModelFiles() {
        Apollo.setToggle("locsdk_sys_loc_cache", true, emptyMap<String, Any>())
        // Nulling the instance makes getInstance build a fresh cache under the toggle just set.
        DIDISystemLocationMultiCache.instance = null
        val cache = DIDISystemLocationMultiCache.getInstance()
        for (i in 0..3) {
            // Checked after two fixes: i == 2 runs before the third fix is added.
            if (i == 2) assertNull("not ready below three fixes", cache.readyLocation)
            // Fixes step 0.0002 degrees north, about 22 m, and are one second apart in both fix
            // time and clock.
            cache.addLocation(fix(30.0 + i * 0.0002, 114.0, 1000L * (i + 1)))
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        }
        assertNotNull("four accurate fixes a second apart", cache.readyLocation)
        cache.addLocation(fix(Double.NaN, 114.0))
        // The NaN fix is not kept, so four raw fixes remain.
        assertEquals(4, cache.copyRawLocations().size)
        cache.clearLocations()
        assertNull(cache.readyLocation)
        DIDISystemLocationMultiCache.instance = null

        val nmea = NmeaTracker(app)
        nmea.onNmeaSentence("\$GPGSV,3,1,11", 1)
        // The two sentences leave one stored message.
        nmea.onNmeaSentence("\$GPGGA,092750.000,3017.3724,N,11417.3724,E,1,8,1.03,61.7,M,55.2,M,,*76", 2)
        assertEquals(1, nmea.messages.size)
        assertEquals("no fix to match", -1f, nmea.latestSpeedAccuracy, 0f)
        // Example: 3117.3724 is 31 degrees and 17.3724 minutes, so 31 + 17.3724/60 = 31.28954.
        assertEquals(31.28954, nmea.convertNmeaCoordinate(3117.3724), 1e-5)

        assertFalse("no permission", LocationPermissionUtil.hasLocationPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(LocationPermissionUtil.hasLocationPermission(app))
        // With location mode off, location counts as unavailable even though the permission is now
        // held.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        assertTrue("location mode off", LocationPermissionUtil.isLocationUnavailable(app))

        ModelFileUtil.initBaseDir(app)
        // The model path lies under the base directory set by initBaseDir.
        assertTrue(ModelFileUtil.getXgbModelPath().startsWith(ModelFileUtil.baseDir))
    }
}
