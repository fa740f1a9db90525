/*
 * Starts and stops all device location feeds as one unit, and whether provider is set tells which
 * state it is in. update is the only entry point: it stops everything once the location permission
 * is gone and otherwise starts at most once, so the app can call it at launch and on every resume.
 * Starting wires the fusion provider first, then the system manager's callbacks, the VDR plug-in
 * and the sensor hub. stop removes them and clears the fields so that a later update starts
 * afresh.
 */
package com.peltelin.driver

import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.didi.flp.v3.GnssMeasurementsListenerFactory
import com.didi.flp.v3.VdrSensorListenerFactory
import com.didi.sdk.business.api.LocationInfoService
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import d1.FusionLocationListener
import d1.FusionLocationProvider
import service.ServiceRegistry
import xx.GnssParser
import xx.LocationPermissionUtil
import xx.VdrSensorHub

/**
 * The host part of the location SDK: while the app may locate, Android's GPS fixes, NMEA sentences
 * and GNSS status go to the fusion provider, whose fused fixes update [LocationInfoService], and the
 * motion sensors and GNSS measurements go to the VDR plug-in's engine.
 */
object DeviceLocation : FusionLocationListener {
    private var provider: FusionLocationProvider? = null
    private var manager: LocationManager? = null
    private var sensors: VdrSensorHub? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * All system callbacks forward to whatever provider is current; after stop they find null and
     * the event is dropped.
     */
    private val fixes = LocationListener { provider?.onSystemLocation(it) }
    /**
     * Android hands over the message first and then the timestamp; the provider takes them the
     * other way round.
     */
    private val nmea = OnNmeaMessageListener { message, timestamp -> provider?.onNmeaSentence(timestamp, message) }
    private val status = object : GnssStatus.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            // Stamped with the wall-clock time at which the callback runs.
            provider?.onGnssStatus(status, System.currentTimeMillis())
        }
    }
    private val measurements = object : GnssMeasurementsEvent.Callback() {
        // One engine serves the life of this callback object, and each raw event is parsed before
        // it reaches the engine.
        val engine = GnssMeasurementsListenerFactory()
        override fun onGnssMeasurementsReceived(event: GnssMeasurementsEvent) = engine.onGnssMeasurements(GnssParser.parseEvent(event))
    }

    /**
     * Looked up in the registry on every use, so it finds the plug-in that DriverApplication
     * registers before its first update call.
     */
    private val plugin get() = ServiceRegistry.load(DLocationPlugin::class.java).get()

    /** Starts while the app holds a location permission, and stops once it no longer does. */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun update(context: Context) {
        // Losing the permission stops any feeds that are running; stop does nothing when none are.
        if (!LocationPermissionUtil.hasLocationPermission(context)) return stop()
        // Already started, so repeated calls from launch and resume never register the listeners
        // twice.
        if (provider != null) return
        val app = context.applicationContext
        provider = FusionLocationProvider.getInstance(app).apply {
            setListener(this@DeviceLocation)
            start()
        }
        manager = app.getSystemService(LocationManager::class.java).apply {
            // At most one GPS fix a second, with no minimum distance, delivered on the main
            // thread.
            requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, fixes, Looper.getMainLooper())
            // These listener and callback registrations need API 24; below it only plain GPS fixes
            // arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                addNmeaListener(nmea, handler)
                registerGnssStatusCallback(status, handler)
                registerGnssMeasurementsCallback(measurements, handler)
            }
        }
        plugin?.start()
        sensors = VdrSensorHub(app, VdrSensorListenerFactory()).apply { start() }
    }

    private fun stop() {
        val running = provider ?: return
        manager?.run {
            removeUpdates(fixes)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                removeNmeaListener(nmea)
                unregisterGnssStatusCallback(status)
                unregisterGnssMeasurementsCallback(measurements)
            }
        }
        sensors?.stop()
        plugin?.stop()
        running.stop()
        // Clearing these fields lets the next update that has permission start everything again.
        provider = null
        manager = null
        sensors = null
    }

    override fun onFusionLocation(location: Location, source: Int) {
        val info = LocationInfoService.getInstance()
        // Keeps the stored city id and replaces only the coordinates; source is not used.
        info.update(info.cityId, location.latitude, location.longitude)
    }
}
