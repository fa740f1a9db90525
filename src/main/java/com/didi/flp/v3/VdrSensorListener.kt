/*
 * Hub callbacks go two ways: accelerometer, gyroscope and orientation samples are posted as tasks
 * through vdrThreadDispatcher() and then recorded, while pressure and magnetic field are only
 * recorded. Recorder type codes are accelerometer 0, gyroscope 1, pressure 2, magnetic 3, raw
 * gyroscope 4 and orientation 5. The remaining callbacks have empty bodies.
 */
package com.didi.flp.v3

import xx.VdrDataRecorder
import xx.VdrSensorHub

// Forwards sensor samples to the native engine and the data recorder; the recorder takes a numeric sensor type.
internal class VdrSensorListener : VdrSensorHub.Listener {

    override fun onProximity(x: FloatArray?, localTimeMills: Long) {

    }

    override fun onLinearAcceleration(linaccel: FloatArray?) {

    }

    override fun onGravity(gravity: FloatArray?) {

    }

    /**
     * onGyroscopeRaw and onGyroscope reach the same native call, and only recorder type 4 versus 1
     * tells them apart; an array shorter than three elements throws at the index reads.
     */
    override fun onGyroscopeRaw(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        vdrThreadDispatcher().post(VdrGyroscopeRawTask(gyro, localTimeMills, timeStampMs))
        VdrDataRecorder.instance().record(gyro[0], gyro[1], gyro[2], 4, localTimeMills)
    }

    override fun onGyroscope(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        vdrThreadDispatcher().post(VdrGyroscopeTask(gyro, localTimeMills, timeStampMs))
        VdrDataRecorder.instance().record(gyro[0], gyro[1], gyro[2], 1, localTimeMills)
    }

    override fun onHumidity(fs: FloatArray?, localTimeMills: Long) {

    }

    override fun onPressure(p: FloatArray?, localTimeMills: Long) {
        // A null array is skipped; pressure fills only x and records zero for y and z under type
        // 2.
        p?.let {
            VdrDataRecorder.instance().record(p[0], 0.0f, 0.0f, 2, localTimeMills)
        }
    }

    override fun onAccelerometer(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        vdrThreadDispatcher().post(VdrAccelerationTask(acc, localTimeMills, timeStampMs))
        VdrDataRecorder.instance().record(acc[0], acc[1], acc[2], 0, localTimeMills)
    }

    override fun onAccelerometerSample(acc: FloatArray, localTimeMills: Long) {

    }

    override fun onLight(p: FloatArray?, localTimeMills: Long) {

    }

    /**
     * Magnetic samples are only recorded under type 3 and are never posted to the native engine.
     */
    override fun onMagneticField(mag: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        VdrDataRecorder.instance().record(mag[0], mag[1], mag[2], 3, localTimeMills)
    }

    override fun onRotationVector(rv: FloatArray?) {

    }

    override fun onOrientation(yaw: Float, roll: Float, pitch: Float, localTimeMills: Long, timeStampMs: Long) {
        // Yaw, roll and pitch map to the task's x, y and z; the task gets localTimeMills as its
        // timestamp, and timeStampMs is not passed on.
        vdrThreadDispatcher().post(VdrOrientationTask(yaw, roll, pitch, localTimeMills))
        VdrDataRecorder.instance().record(yaw, roll, pitch, 5, localTimeMills)
    }

    override fun onAmbientTemperature(fs: FloatArray?, localTimeMills: Long) {

    }

    override fun onGameRotationVector(gameRotationVector: FloatArray?) {

    }
}
