/*
 * Function object for ToastService; every invocation delegates to ToastService.getInstance()
 * without caching.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.ToastService

internal object ToastServiceGetter : () -> ToastService{
    override fun invoke(): ToastService = ToastService.getInstance()
}
