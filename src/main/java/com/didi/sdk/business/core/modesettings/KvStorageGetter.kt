/*
 * Zero-argument KvStorage supplier; every invoke forwards straight to KvStorage.getInstance()
 * without caching.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.KvStorage

internal object KvStorageGetter : () -> KvStorage{

    override fun invoke(): KvStorage = KvStorage.getInstance()
}
