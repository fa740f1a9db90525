/*
 * Supplies the ContextProvider as a () -> function, delegating to getInstance per call.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.ContextProvider

internal object ContextGetter : () -> ContextProvider{
    override fun invoke(): ContextProvider  = ContextProvider.getInstance()
}
