/*
 * Builds the header map and the parameter map that go with a request to a given URL. Headers start
 * from defaults read from NetRequestManager state, and the init callback's common params are then
 * merged over them. Request params start from the NetParam's own params, and callback params are
 * merged over them only for cached requests. Each map goes through its encryption extension when
 * the matching PrivacyParamsApollo switch is on, and is otherwise returned as built.
 */
package com.didi.sdk.foundation.net.biz

import android.text.TextUtils
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.util.PrivacyParamsApollo
import com.didi.sdk.foundation.net.util.encryptParams
import com.didi.sdk.foundation.net.util.encryptRequestParams
import com.didi.sdk.tools.utils.TextUtil

/**
 * 请求前的参数拼接工作
 */
class CommonReqHandle {
    companion object {
        @JvmStatic
        fun buildUrlParams(url: String): Map<String, Any?>? {
            // Defaults go in first, so a common param with the same key, such as "Cityid",
            // replaces the default value.
            val headerHashMap = buildDefaultHeaders()
            val commonParams: Map<String, *>? = NetRequestManager.getInstance().initCallback?.getCommonParams(url)

            if (commonParams != null && commonParams.isNotEmpty()) {
                headerHashMap.putAll(commonParams)
            }

            return if (PrivacyParamsApollo.isHeaderEncryptEnabled()) {
                headerHashMap.encryptParams(url)
            } else {
                headerHashMap
            }
        }

        @JvmStatic
        fun buildRequestParams(param: NetParam, url: String): Map<String, Any?>? {
            val paramsLinkHashMap = LinkedHashMap<String, Any?>()

            val requestParams: Map<String, *>? = param.params
            if (requestParams != null && requestParams.isNotEmpty()) {
                paramsLinkHashMap.putAll(param.params)
            }

            // Callback params are added only when the NetParam uses cache, and on a duplicate key
            // they overwrite the caller's own value.
            if (param.isUseCache) {
                val params: Map<String, *>? = NetRequestManager.getInstance().initCallback?.getRequestParams(param, url)
                if (params != null && params.isNotEmpty()) {
                    paramsLinkHashMap.putAll(params)
                }
            }
            return if (PrivacyParamsApollo.isParamEncryptEnabled()) {
                paramsLinkHashMap.encryptRequestParams(url)
            } else {
                paramsLinkHashMap
            }
        }

        @JvmStatic
        private fun buildDefaultHeaders(): MutableMap<String, Any?> {
            val defaultHeaders = LinkedHashMap<String, Any?>()

            val idcEnabled = NetRequestManager.getInstance().isIdcEnabled
            // Minsys and Cityid are sent only when IDC is enabled, and each is skipped when empty.
            if (idcEnabled) {
                val minSys = NetRequestManager.getInstance().kvStorage.minsys
                if (minSys != null) {
                    minSys.takeIf {
                        !TextUtils.isEmpty(it)
                    }?.let {
                        defaultHeaders["Minsys"] = it
                    }
                }

                val cityId = NetRequestManager.getInstance().initCallback?.getIdcConfig()?.getCityId()
                if (!TextUtil.isEmpty(cityId)) {
                    defaultHeaders["Cityid"] = cityId
                }
            }
            // The omgid header is read whatever the IDC switch says, and a null initCallback or
            // IDC config leaves it out.
            val omgId = NetRequestManager.getInstance().initCallback?.getIdcConfig()?.getOmgId()
            if (!TextUtil.isEmpty(omgId)) {
                defaultHeaders["didi-header-omgid"] = omgId
            }
            return defaultHeaders
        }
    }
}
