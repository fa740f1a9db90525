/*
 * Runnable that forwards the gyroscope array from onGyroscope and its two timestamps to
 * JniUtils.updateGyroscope.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class VdrGyroscopeTask(
        val gyro: FloatArray,
        val localTimeMills: Long,
        val timeStampMs: Long
) : Runnable {

    override fun run() {
        JniUtils.updateGyroscope(gyro, localTimeMills, timeStampMs)
    }
}
