/*
 * Stores nothing itself; each getContext() asks ContextProvider, and Java reaches it as
 * DAppContextCache.instance.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didi.sdk.business.api.ContextProvider

/** The application context for the location SDK. */
class DAppContextCache private constructor() {
    fun getContext(): Context = ContextProvider.getInstance().appContext

    companion object {
        @JvmField
        val instance = DAppContextCache()
    }
}
