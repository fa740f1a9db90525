/*
 * Relays each GNSS measurements callback to the dispatcher from vdrThreadDispatcher() as a
 * GnssMeasurementsTask.
 */
package com.didi.flp.v3

import xx.GnssMeasurementsCallback

internal class GnssMeasurementsListener : GnssMeasurementsCallback {

    override fun onGnssMeasurements(eventArgs: String?) {
        vdrThreadDispatcher().post(GnssMeasurementsTask(eventArgs))
    }
}
