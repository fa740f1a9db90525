/*
 * Exposes RequestEnv.getInstance() as a no-argument function, so invoking this object yields a
 * nullable RequestEnv.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RequestEnv

internal object RequestEnvFactory : Function0<RequestEnv?> {
    public override fun invoke(): RequestEnv? {
        val om = RequestEnv.getInstance()
        return om
    }
}
