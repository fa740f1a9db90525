/*
 * init hands one callback object to the net library, which reads all its settings from that
 * object; the same instance also serves as its net, IDC and HTTP configs. Values come live from
 * the login, location, device and API config services on each call.
 */
package com.peltelin.driver.app.third.net

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.foundation.net.NetConstants
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetInitCallBack
import com.didi.sdk.foundation.net.core.initconfig.INetHttpConfig
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Sets up the net library with the app's hosts, account, location and privacy strategy. */
object NetInitHelper {

    @JvmStatic
    fun init(app: Application) {
        NetRequestManager.getInstance().init(AppNetInitCallBack(app))
    }

    private class AppNetInitCallBack(private val app: Application) : NetInitCallBack, INetIDCConfig,
        INetNewRequestConfig, INetHttpConfig {
        /**
         * Built on first use and reused for every later request.
         */
        private val privacyStrategy by lazy { NetPrivacyParamStrategyImpl() }

        override fun isDebuggable() = AppInfo.getInstance().isDebuggable()

        override fun getAppContext(): Context = app

        override fun getNetConfig(): INetNewRequestConfig = this

        override fun getIdcConfig(): INetIDCConfig = this

        override fun getHttpConfig(): INetHttpConfig = this

        override fun getPrivacyParamStrategy(): INetPrivacyParamStrategy = privacyStrategy

        /** The account and app facts that every request carries. */
        override fun getCommonParams(url: String): Map<String, *> = mapOf(
            NetConstants.CommonParams.TOKEN to LoginInfoService.getInstance().token,
            NetConstants.CommonParams.APPVERSION to AppInfo.getInstance().getVersionCode(),
            NetConstants.CommonParams.OS to "android",
        ).filterValues { it != null }

        /**
         * A null city id is dropped, so the key is left out instead of being sent as null.
         */
        override fun getRequestParams(param: NetParam, url: String): Map<String, *> = mapOf(
            NetConstants.CommonParams.CITY_ID to LocationInfoService.getInstance().cityId,
        ).filterValues { it != null }

        override fun isEnabled() = true

        override fun getCityId(): String? = LocationInfoService.getInstance().cityId

        override fun getOmgId(): String? = DeviceInfoService.getInstance().imei

        /** The new client sends only to the app's own API host. */
        override fun isUrlAllowed(url: String) = url.toHttpUrlOrNull()?.host == getUrl().toHttpUrlOrNull()?.host

        override fun getId() = 0

        /**
         * Empty when the base URL does not parse.
         */
        override fun getHosts(): List<String> = listOfNotNull(getUrl().toHttpUrlOrNull()?.host)

        /**
         * When signed out, the uid is an empty string, not null.
         */
        override fun getUid(): String = LoginInfoService.getInstance().id ?: ""

        /**
         * The base URL is read on each call, so isUrlAllowed and getHosts follow any change to
         * ApiConfig.
         */
        override fun getUrl(): String = ApiConfig.getInstance().baseUrl

        override fun getPreHosts(): List<String> = emptyList()
    }
}
