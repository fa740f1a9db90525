/*
 * Exposes LocationService.getInstance() as a no-argument function, so invoking this object yields
 * a nullable LocationService.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationService

internal object LocationFactory : Function0<LocationService?> {
    public override fun invoke(): LocationService? {
        val om = LocationService.getInstance()
        return om
    }
}
