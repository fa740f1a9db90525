/*
 * Wraps Logger.getInstance() in a no-argument function, so invoking this object yields a nullable
 * Logger.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.Logger

internal object LoggerFactory : Function0<Logger?> {
    public override fun invoke(): Logger? {
        val om = Logger.getInstance()
        return om
    }
}
