package com.didi.sdk.business.core.modesettings

import push.PushServiceImpl

/**
 * Typed as the concrete PushServiceImpl, so a substitute lambda must return that class.
 */
internal object PushServiceGetter : () -> PushServiceImpl{
    override fun invoke(): PushServiceImpl  = PushServiceImpl.getInstance()
}
