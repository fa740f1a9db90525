/*
 * Checks that every getter and factory function returns the same object as the matching class's
 * getInstance, so all callers share one app-wide instance. It runs as a plain JUnit test without
 * Robolectric, so nothing here needs an Android runtime.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.KvStorage
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.passport.KvStorageFactory
import com.didi.sdk.foundation.passport.LoggerFactory
import com.didi.sdk.foundation.passport.RequestEnvFactory
import com.didi.sdk.foundation.passport.ToastServiceFactory
import com.didi.sdk.foundation.passport.WebServiceFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import qg.PushServiceProxy
import org.junit.Test

class ServiceGettersTest {
    @Test
    fun gettersAndFactoriesHandOutTheAppSingletons() {
        assertSame(ContextProvider.getInstance(), ContextGetter())
        assertSame(EventTracker.getInstance(), TrackerGetter())
        assertSame(Logger.getInstance(), LoggerGetter())
        assertSame(KvStorage.getInstance(), KvStorageGetter())
        // The passport factories return the same singletons as the modesettings getters, so both
        // paths reach one Logger and one KvStorage.
        assertSame(Logger.getInstance(), LoggerFactory())
        assertSame(KvStorage.getInstance(), KvStorageFactory())
        assertSame(RequestEnv.getInstance(), RequestEnvFactory())
        assertSame(ToastService.getInstance(), ToastServiceFactory())
        assertSame(PageTypeResolver.getInstance(), WebServiceFactory())

        // The push getter hands out the proxy singleton. In this setup it has no connection, so a
        // raw send returns null and isConnected is false.
        val push = PushServiceGetter()
        assertSame(PushServiceProxy.getInstance(), push)
        assertNull(push.sendRawMessage(1, byteArrayOf(1)))
        assertFalse(push.isConnected)
    }
}
