/*
 * Function object yielding MapService.getInstance() each time it is invoked, with nothing cached.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.MapService

internal object MapServiceGetter : () -> MapService{
    override fun invoke(): MapService = MapService.getInstance()
}
