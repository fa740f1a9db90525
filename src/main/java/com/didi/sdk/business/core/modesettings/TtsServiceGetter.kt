/*
 * Zero-argument TtsService supplier; invoke forwards to TtsService.getInstance() each time,
 * storing nothing.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.TtsService

internal object TtsServiceGetter : () -> TtsService{
    override fun invoke(): TtsService  = TtsService.getInstance()
}
