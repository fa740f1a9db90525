/*
 * Hands out whatever KvStorage.getInstance() returns, through a no-argument function whose result
 * may be null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.KvStorage

internal object KvStorageFactory : Function0<KvStorage?> {
    public override fun invoke(): KvStorage? {
        val om = KvStorage.getInstance()
        return om
    }
}
