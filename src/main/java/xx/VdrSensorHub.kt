/*
 * Registers for six motion and environment sensors at game rate and passes each reading to its
 * Listener, stamped with the wall-clock time and the event's own time in milliseconds.
 * Rotation-vector readings are turned into yaw, roll and pitch before delivery. stop removes this
 * hub from every sensor in one call, so start and stop must be paired.
 */
package xx

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock

/** Listens to the motion sensors and hands their samples to its listener. */
class VdrSensorHub(private val context: Context, private val listener: Listener) : SensorEventListener {

    /**
     * Since registerListener gets no Handler, these callbacks run on the main thread.
     */
    interface Listener {
        fun onProximity(x: FloatArray?, localTimeMills: Long)
        fun onLinearAcceleration(linaccel: FloatArray?)
        fun onGravity(gravity: FloatArray?)
        fun onGyroscopeRaw(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long)
        fun onGyroscope(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long)
        fun onHumidity(fs: FloatArray?, localTimeMills: Long)
        fun onPressure(p: FloatArray?, localTimeMills: Long)
        fun onAccelerometer(acc: FloatArray, localTimeMills: Long, timeStampMs: Long)
        fun onAccelerometerSample(acc: FloatArray, localTimeMills: Long)
        fun onLight(p: FloatArray?, localTimeMills: Long)
        fun onMagneticField(mag: FloatArray, localTimeMills: Long, timeStampMs: Long)
        fun onRotationVector(rv: FloatArray?)
        fun onOrientation(yaw: Float, roll: Float, pitch: Float, localTimeMills: Long, timeStampMs: Long)
        fun onAmbientTemperature(fs: FloatArray?, localTimeMills: Long)
        fun onGameRotationVector(gameRotationVector: FloatArray?)
    }

    /**
     * A getter, so the SensorManager is fetched from the context each time it is used.
     */
    private val manager get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun start() {
        // getDefaultSensor gives null for hardware the device lacks, so a missing sensor is
        // skipped instead of failing start.
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GYROSCOPE_UNCALIBRATED, Sensor.TYPE_MAGNETIC_FIELD,
            Sensor.TYPE_PRESSURE, Sensor.TYPE_ROTATION_VECTOR).forEach { type ->
            manager.getDefaultSensor(type)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
        }
    }

    /**
     * Unregisters this listener from all sensors in one call.
     */
    fun stop() = manager.unregisterListener(this)

    /**
     * Only the six types that start registers arrive here; the Listener's other callbacks are
     * never called from this class.
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Wall-clock time of receipt, which jumps if the device clock changes, unlike the event
        // timestamp.
        val now = System.currentTimeMillis()
        // event.timestamp is in nanoseconds; 5,000,000,000 ns becomes 5000 ms.
        val stamp = event.timestamp / 1_000_000
        // The platform may reuse the event object for later readings, so listeners get a copy they
        // can keep.
        val values = event.values.copyOf()
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> listener.onAccelerometer(values, now, stamp)
            Sensor.TYPE_GYROSCOPE -> listener.onGyroscope(values, now, stamp)
            Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> listener.onGyroscopeRaw(values, now, stamp)
            Sensor.TYPE_MAGNETIC_FIELD -> listener.onMagneticField(values, now, stamp)
            // Pressure goes out with the receipt time only, not the event timestamp.
            Sensor.TYPE_PRESSURE -> listener.onPressure(values, now)
            Sensor.TYPE_ROTATION_VECTOR -> {
                // A 9-float array makes getRotationMatrixFromVector fill a 3x3 matrix, and
                // getOrientation writes azimuth, pitch and roll in radians into the 3 floats.
                val matrix = FloatArray(9)
                val angles = FloatArray(3)
                SensorManager.getRotationMatrixFromVector(matrix, values)
                SensorManager.getOrientation(matrix, angles)
                // The order changes because onOrientation takes yaw, roll, pitch; angles [0.1,
                // 0.2, 0.3] arrive as yaw 0.1, roll 0.3, pitch 0.2.
                listener.onOrientation(angles[0], angles[2], angles[1], now, stamp)
            }
        }
    }

    /**
     * Accuracy changes never reach the listener.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        /** Milliseconds since boot, for samples that carry no time. */
        fun uptime() = SystemClock.elapsedRealtime()
    }
}
