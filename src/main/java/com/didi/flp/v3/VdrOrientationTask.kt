/*
 * Runnable that delivers three orientation angles and a single timestamp to
 * JniUtils.updateOrientation.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class VdrOrientationTask(
        val x: Float,
        val y: Float,
        val z: Float,
        val timeStamp: Long
) : Runnable {

    override fun run() {
        JniUtils.updateOrientation(x, y, z, timeStamp)
    }
}
