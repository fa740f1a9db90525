/*
 * Initializes the map SDK once from the Application by building a MapConfig with the app, a fixed
 * source type and a driver-info provider, then passing that config to MapService.initMap. The
 * provider is a lambda that calls buildDriverInfo. Whenever the SDK invokes it, a new
 * SugDriverInfo is filled from the login, location and business-config singletons as they are at
 * that moment, instead of from values captured during init.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.BusinessConfigService
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapService
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * 地图 SDK 初始化辅助。
 *
 * 封装 [MapConfig.Builder] 链 + [MapService.initMap] 调用，把地图配置集中到一处，
 * app 层只调一次 [init]。
 *
 * **driverInfo 每次新建**：SDK 通过回调取 [SugDriverInfo]，每次回调都重新构造实例，
 * 以取得当前的 token/ticket 等账号信息。
 */
object MapInitHelper {

    /**
     * 地图 SDK 初始化。
     */
    @JvmStatic
    fun init(app: Application) {
        // The build chain must finish before initMap is called. The provider is passed as a
        // lambda, so buildDriverInfo runs when the lambda is invoked and not while the builder
        // chain runs.
        val config = MapConfig.Builder()
            .application(app)
            .sourceType(SourceType.SourceTypeHonghu)
            .driverInfoProvider { buildDriverInfo() }
            .build()

        MapService.getInstance().initMap(config)
    }

    /**
     * 构造 [SugDriverInfo]：司机账号信息、城市、业务线、地图 access key / 产品 id、
     * 公司、渠道、光标颜色等，每次返回新实例。
     */
    @JvmStatic
    private fun buildDriverInfo(): SugDriverInfo {
        // Every field is read from the singleton services at call time, so a changed login, ticket
        // or city shows up the next time the provider is invoked.
        val d = SugDriverInfo()
        val oAccount = LoginInfoService.getInstance()
        d.token = oAccount.token
        d.driverId = oAccount.id
        d.driverPhoneNum = oAccount.phone
        d.ticket = oAccount.ticket
        d.cityName = LocationInfoService.getInstance().cityId
        d.bizType = BusinessConfigService.getInstance().bizType
        d.roadDestDist = 3000
        d.accKey = MAP_ACCESS_KEY
        d.productId = MAP_PRODUCT_ID
        d.accessKeyId = BusinessConfigService.getInstance().accessKeyId
        d.companyId = BusinessConfigService.getInstance().companyId
        d.appMarketChannel = BusinessConfigService.getInstance().appMarketChannel
        d.caseId = "1"
        d.textCursorColor = BusinessConfigService.getInstance().textCursorColor
        return d
    }

    // 地图 SDK 的 product id + access key
    private const val MAP_PRODUCT_ID: Int = 598
    private const val MAP_ACCESS_KEY: String = "YOUR_MAP_ACCESS_KEY"
}
