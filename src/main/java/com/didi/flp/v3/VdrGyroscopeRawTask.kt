/*
 * Runnable that sends a raw gyroscope array and both timestamps to JniUtils.updateGyroscope, the
 * same native call that VdrGyroscopeTask uses.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class VdrGyroscopeRawTask(
        val gyro: FloatArray,
        val localTimeMills: Long,
        val timeStampMs: Long
) : Runnable {

    override fun run() {
        JniUtils.updateGyroscope(gyro, localTimeMills, timeStampMs)
    }
}
