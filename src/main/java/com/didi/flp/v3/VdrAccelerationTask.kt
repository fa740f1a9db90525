/*
 * Runnable that delivers an accelerometer array with its local and sensor timestamps to
 * JniUtils.updateAcceleration.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class VdrAccelerationTask(
        val acc: FloatArray,
        val localTimeMills: Long,
        val timeStampMs: Long
) : Runnable {

    override fun run() {
        JniUtils.updateAcceleration(acc, localTimeMills, timeStampMs)
    }
}
