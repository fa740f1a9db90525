package com.didi.sdk.business.core.modesettings

import qg.PushServiceProxy

/**
 * Typed as the concrete PushServiceProxy, so a substitute lambda must return that class.
 */
internal object PushServiceGetter : () -> PushServiceProxy{
    override fun invoke(): PushServiceProxy  = PushServiceProxy.getInstance()
}
