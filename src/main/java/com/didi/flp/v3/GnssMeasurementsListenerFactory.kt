/*
 * Returns a new GnssMeasurementsListener each time this function object is invoked.
 */
package com.didi.flp.v3

import xx.GnssMeasurementsCallback

internal object GnssMeasurementsListenerFactory : () -> GnssMeasurementsCallback {
    override fun invoke() = GnssMeasurementsListener()
}
