/*
 * Wraps ToastService.getInstance() so callers get a nullable ToastService by invoking this object
 * like a function.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastService

internal object ToastServiceFactory : Function0<ToastService?> {
    public override fun invoke(): ToastService? {
        val om = ToastService.getInstance()
        return om
    }
}
