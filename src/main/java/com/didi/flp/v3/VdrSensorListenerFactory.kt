/*
 * Creates a new VdrSensorListener each time this hub-listener supplier is invoked.
 */
package com.didi.flp.v3

import xx.VdrSensorHub

internal object VdrSensorListenerFactory : () -> VdrSensorHub.Listener {
    override fun invoke() = VdrSensorListener()
}
