// Stand-in for the maker's location SDK: a location fix with its extras by class name.
package com.didichuxing.bigdata.dp.locsdk.common

/** A fix: where, how exact, when, and extras the engine adds. */
open class DLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var time: Long = 0L,
    var provider: String? = null
) {
    val dLocationExtraMap: MutableMap<String, Any?> = HashMap()

    @Suppress("UNCHECKED_CAST")
    fun <T> getDLocationExtra(type: Class<T>): T? = dLocationExtraMap[type.name] as? T

    fun putDLocationExtra(extra: Any) {
        dLocationExtraMap[extra.javaClass.name] = extra
    }
}

/** What the VDR engine adds to a fix: slope (0 out of a tunnel, 1 in) and confidence (0 high, 1 low). */
class DLocationExtraVDRInfo(var slopeStatus: Int = -1, var lowConfidenceStatus: Int = -1)

/** The result of a GNSS calibration the engine made. */
class DLocationExtraGNSSCalInfo(var calibrated: Boolean = false, var biasMeters: Double = 0.0)

/** Hears fixes. */
interface DLocationListener {
    fun onLocationChanged(location: DLocation)
}

/** A plug-in of the location SDK, found through its service registry. */
interface DLocationPlugin {
    fun start()
    fun stop()
    fun reStart() {}
    fun destroy() {}
    fun setLocationListener(locationListener: DLocationListener) {}
    fun removeLocationListener(locationListener: DLocationListener) {}

    /** The registration this plug-in carries. */
    fun getServiceProvider(): spi.ServiceProvider? = javaClass.getAnnotation(spi.ServiceProvider::class.java)
}
