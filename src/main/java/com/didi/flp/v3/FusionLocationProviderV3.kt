/*
 * Extends the default fusion provider by running a location plug-in next to it. The plug-in's
 * fixes are forwarded as Android Location objects tagged with the VDR source.
 */
package com.didi.flp.v3

import android.content.Context
import android.location.Location
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import d1.DefaultFusionLocationProvider
import service.ServiceRegistry

/**
 * The provider that fuses through the VDR plug-in found in the service registry: system fixes
 * still go on as GPS fixes, and the plug-in's fused fixes go on as VDR fixes.
 */
class FusionLocationProviderV3(private val context: Context) : DefaultFusionLocationProvider() {

    /**
     * A computed property, so each read queries the service registry again. A null result means
     * there is no plug-in, and the base provider runs alone.
     */
    private val plugin: DLocationPlugin? get() = ServiceRegistry.load(DLocationPlugin::class.java).get()

    private val fused = object : DLocationListener {
        override fun onLocationChanged(location: DLocation) {
            // Drops plug-in fixes that arrive while the base provider is not running.
            if (!isRunning) return
            // Only position, accuracy and time are copied into the new Location.
            deliver(Location("vdr").apply {
                latitude = location.latitude
                longitude = location.longitude
                accuracy = location.accuracy
                time = location.time
            }, SOURCE_VDR)
        }
    }

    override fun start() {
        // The base starts first here and stops last in stop, so the plug-in runs only inside the
        // base provider's running span.
        super.start()
        plugin?.let {
            it.setLocationListener(fused)
            it.start()
        }
    }

    override fun stop() {
        plugin?.let {
            it.stop()
            it.removeLocationListener(fused)
        }
        super.stop()
    }
}
