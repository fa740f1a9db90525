/*
 * Builds a sign-agreement request for one scene and document id against the configured base URL
 * and hands it to the shared network manager on the IO dispatcher. The caller gets the outcome
 * only through the supplied callback; the suspend function itself returns no result.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {

    @JvmStatic
    suspend fun requestSignAgreement(
        scene: String,
        docId: String,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // The base URL is read inside this block, so it is the value configured at call time.
        withContext(Dispatchers.IO) {
            val netParam = NetParam.Builder()
                .setPath("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
                .build()
            NetRequestManager.getInstance().request(netParam, callback)
        }
    }
}
