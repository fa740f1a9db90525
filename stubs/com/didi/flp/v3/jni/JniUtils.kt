// Stand-in for the native VDR/fusion engine, which cannot be had here: it keeps what it is given
// (started, stopped, the ephemeris path, the order, the last sensor samples).
package com.didi.flp.v3.jni

object JniUtils {
    @Volatile var running = false
        private set
    @Volatile var ephemerisPath: String? = null
        private set
    @Volatile var orderId: String? = null
        private set
    @Volatile var initArgs: List<Any> = emptyList()
        private set
    val samples = java.util.concurrent.ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun initWrapper(mode: Int, debug: Boolean, spoofing: Boolean, useGnss: Boolean, fusionVersion: Int, is84: Boolean) {
        initArgs = listOf(mode, debug, spoofing, useGnss, fusionVersion, is84)
    }

    @JvmStatic fun startVDR() { running = true }
    @JvmStatic fun stopVDR() { running = false }
    @JvmStatic fun setEphFilePath(path: String) { ephemerisPath = path }
    @JvmStatic fun setOrderId(index: Int, id: String) { orderId = "$index:$id" }
    @JvmStatic fun updateAcceleration(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) { samples["acc"] = acc.copyOf() }
    @JvmStatic fun updateAccelerationV3(x: Float, y: Float, z: Float, localTimeMills: Long, timeStampMs: Long) { samples["acc"] = floatArrayOf(x, y, z) }
    @JvmStatic fun updateGyroscope(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) { samples["gyro"] = gyro.copyOf() }
    @JvmStatic fun updateOrientation(yaw: Float, roll: Float, pitch: Float, timeStamp: Long) { samples["orientation"] = floatArrayOf(yaw, roll, pitch) }
    @JvmStatic fun setGNSSMeasurements(eventArgs: String) { samples["gnss"] = eventArgs }
}
