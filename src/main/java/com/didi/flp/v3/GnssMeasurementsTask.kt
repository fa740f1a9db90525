/*
 * When run, passes the GNSS measurement text to JniUtils; a null payload is dropped without any
 * call.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class GnssMeasurementsTask(val eventArgs: String?) : Runnable {

    override fun run() {
        eventArgs?.let {
            JniUtils.setGNSSMeasurements(it);
        }
    }
}
