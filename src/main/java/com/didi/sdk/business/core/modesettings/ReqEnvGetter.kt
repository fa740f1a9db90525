/*
 * Supplies RequestEnv through the function type, calling RequestEnv.getInstance() on each invoke.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.RequestEnv

internal object ReqEnvGetter : () -> RequestEnv{
    override fun invoke(): RequestEnv = RequestEnv.getInstance()
}
