/*
 * Same role as VdrAccelerationTask, but it carries the three axes as separate floats and calls
 * JniUtils.updateAccelerationV3 when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class VdrAccelerationV3Task(
        val x: Float,
        val y: Float,
        val z: Float,
        val localTimeMills: Long,
        val timeStampMs: Long
) : Runnable {

    override fun run() {
        JniUtils.updateAccelerationV3(x, y, z, localTimeMills, timeStampMs)
    }
}
