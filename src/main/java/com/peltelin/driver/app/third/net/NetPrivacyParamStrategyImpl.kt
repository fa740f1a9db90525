/*
 * Decides for each request URL which privacy headers and query params to append and which ones
 * count as handled. The config comes from a remote toggle's JSON param and is stored in
 * mConfigParams by a callback registered in init. Until that callback succeeds, every query sees
 * null and reports nothing to do. The needHandle methods check whether any config key matches the
 * URL through UrlMatcher. The get and isHandled methods pick one entry through findConfigForUrl,
 * parse it with Gson into PrivacyParamHandled, and read its appendData or checkData lists.
 * Appended values are looked up live in collectParams.
 */
package com.peltelin.driver.app.third.net

import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didichuxing.apollo.sdk.IToggle
import com.google.gson.Gson
import urlmatch.UrlMatcher

/**
 * 网络隐私参数策略实现。
 *
 * 决策源：[DRIVER_REQUEST_PARAMS_CONTROL] Apollo toggle + [DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG] param。
 * [AUTHORITY_PATH_MATCH_ALL] 作为"所有接口"通配 key，用于匹配需要全量注入的接口。
 */
class NetPrivacyParamStrategyImpl : INetPrivacyParamStrategy {

    /**
     * 已解析的配置项。key = host+path / path / host 模式串（或 [AUTHORITY_PATH_MATCH_ALL]），
     * value = 该接口对应的参数/header 配置描述对象。
     */
    private var mConfigParams: Map<String, Any>? = null

    init {
        // The toggle is requested once per instance. If the toggle is null or not allowed,
        // mConfigParams keeps its current value, which is null on a new instance.
        ToggleService.getInstance().requestToggle(
            DRIVER_REQUEST_PARAMS_CONTROL,
        ) { toggle: IToggle? ->
            if (toggle == null || !toggle.allow()) return@requestToggle
            // The "{}" default applies when the param is absent. If parsing throws, the previously
            // loaded map stays in place.
            val config = toggle.experiment?.getParam(DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG, "{}")
            try {
                mConfigParams = JSON.parseObject(config ?: "")
            } catch (ignore: Exception) {
                // 解析失败时保留原有配置
            }
        }
    }

    /**
     * 配置中存在与本 URL 匹配的 key 时返回 true。
     */
    override fun needHandleHeaders(url: String): Boolean {
        // find returns the first key that UrlMatcher accepts. With no match, or with no config
        // loaded, isEmpty sees null and this returns false. Values are still chosen afterwards by
        // exact key equality in findConfigForUrl.
        return !TextUtils.isEmpty(
            mConfigParams?.keys?.find {
                UrlMatcher.matches(
                    it,
                    Uri.parse(url),
                )
            },
        )
    }

    /**
     * 对本 URL 应注入的 header 清单，返回 `{ headerName -> value }`。
     */
    override fun getPrivacyHeaders(url: String): MutableMap<String, Any?> {
        // When nothing matches, config is the literal string "null", which is not empty. Gson
        // parses it to a null object, so an empty map is returned.
        val config = findConfigForUrl(url)
        val handled = if (!TextUtils.isEmpty(config)) {
            Gson().fromJson(config, PrivacyParamHandled::class.java)
        } else {
            null
        }
        return collectParams(handled?.appendData?.headers)
    }

    /**
     * 配置中存在与本 URL 匹配的 key 时返回 true。
     */
    override fun needHandleParams(url: String): Boolean {
        // Same key test as needHandleHeaders, because params and headers share one key set.
        return !TextUtils.isEmpty(
            mConfigParams?.keys?.find {
                UrlMatcher.matches(
                    it,
                    Uri.parse(url),
                )
            },
        )
    }

    /**
     * 判断指定 param 是否在本 URL 的配置中（用于调用点二次过滤）。
     */
    override fun isParamHandled(paramKey: String, url: String): Boolean {
        val config = findConfigForUrl(url)
        val handled = if (!TextUtils.isEmpty(config)) {
            Gson().fromJson(config, PrivacyParamHandled::class.java)
        } else {
            null
        }
        // True only if paramKey appears verbatim in checkData.params.
        return !TextUtils.isEmpty(
            handled?.checkData?.params?.find { it == paramKey },
        )
    }

    /**
     * 根据 URL 找出匹配的配置字符串。
     *
     * 选择策略（优先级从高往低）：
     *  1) `host + path` 全匹配
     *  2) 仅 `path` 匹配
     *  3) 仅 `host` 匹配
     *  4) [AUTHORITY_PATH_MATCH_ALL]（通配 key，适用所有接口）
     *  5) 无任何匹配（或配置值不是 JSON 对象）时返回字符串 `"null"`，解析后视为不注入任何参数。
     */
    private fun findConfigForUrl(url: String): String {
        var data: JSONObject? = null
        if (mConfigParams != null) {
            val uri = Uri.parse(url)
            var matchedKey: String = ""
            for (candidate in candidateKeys(uri)) {
                // Map keys are distinct, so at most one key can equal the candidate.
                for (key in mConfigParams!!.keys) {
                    if (candidate == key) {
                        matchedKey = key
                    }
                }
                if (matchedKey.isNotEmpty()) {
                    break
                }
            }
            // If the matched value is not a JSONObject, for example a string or an array, the as?
            // cast yields null.
            data = mConfigParams!![matchedKey] as? JSONObject
        }
        // Calling toString on a null reference gives "null", so callers receive that literal.
        return data.toString()
    }

    /**
     * `Uri` -> 按优先级从高到低的候选 key 列表，最后一项为通配 key。
     */
    private fun candidateKeys(uri: Uri): ArrayList<String?> {
        val keys: ArrayList<String?> = ArrayList()
        // A null authority or path is concatenated as the text "null". A null entry from the next
        // two lines never equals a String key.
        keys.add(uri.authority + uri.path)
        keys.add(uri.path)
        keys.add(uri.authority)
        keys.add(AUTHORITY_PATH_MATCH_ALL)
        return keys
    }

    /**
     * 资源名到值的查表。不命中的 key 直接丢弃（不拼入）。
     */
    private fun collectParams(paramKeys: List<String>?): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // ifEmpty { null } skips the loop for an empty list. Keys other than the four listed
        // resolve to null and are dropped.
        paramKeys?.ifEmpty { null }?.forEach { key ->
            val value: Any? = when (key) {
                "lat" -> LocationInfoService.getInstance().lat
                "lng" -> LocationInfoService.getInstance().lng
                "imei" -> DeviceInfoService.getInstance().imei ?: ""
                "city_id" -> LocationInfoService.getInstance().cityId
                else -> null
            }
            if (value != null) {
                map[key] = value
            }
        }
        return map
    }

    /**
     * 判断指定 header 是否在本 URL 的配置中（用于调用点二次过滤）。
     */
    override fun isHeaderHandled(headerKey: String, url: String): Boolean {
        val config = findConfigForUrl(url)
        val handled = if (!TextUtils.isEmpty(config)) {
            Gson().fromJson(config, PrivacyParamHandled::class.java)
        } else {
            null
        }
        // True only if headerKey appears verbatim in checkData.headers.
        return !TextUtils.isEmpty(
            handled?.checkData?.headers?.find { it == headerKey },
        )
    }

    /**
     * 对本 URL 应注入的 param（query 追加）清单，返回 `{ name -> value }`。
     */
    override fun getPrivacyParams(url: String): MutableMap<String, Any?> {
        val config = findConfigForUrl(url)
        val handled = if (!TextUtils.isEmpty(config)) {
            Gson().fromJson(config, PrivacyParamHandled::class.java)
        } else {
            null
        }
        // Resolves the entry the same way as getPrivacyHeaders but reads appendData.params.
        return collectParams(handled?.appendData?.params)
    }

    companion object {
        /** 通配 key：表示对所有接口生效。 */
        const val AUTHORITY_PATH_MATCH_ALL: String = "*"

        /** Apollo toggle key：开启时才加载策略配置。 */
        const val DRIVER_REQUEST_PARAMS_CONTROL: String = "hhdriver_request_params_control"

        /** Apollo param key：策略配置 JSON 字符串的键。 */
        const val DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG: String = "config"
    }
}
