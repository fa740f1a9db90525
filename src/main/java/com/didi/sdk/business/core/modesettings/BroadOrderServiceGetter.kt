/*
 * Wraps BroadOrderBusinessService.getInstance() in a function object; nothing is cached here, so
 * each call asks getInstance again.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService

internal object BroadOrderServiceGetter : () -> BroadOrderBusinessService{

    override fun invoke(): BroadOrderBusinessService  {
        return BroadOrderBusinessService.getInstance()
    }
}
