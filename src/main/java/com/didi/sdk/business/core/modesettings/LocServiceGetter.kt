/*
 * Implements () -> LocationService by calling LocationService.getInstance() on each invocation,
 * keeping no state.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.LocationService

internal object LocServiceGetter : () -> LocationService{
    override fun invoke(): LocationService  = LocationService.getInstance()
}
