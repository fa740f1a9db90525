/*
 * Builds the request objects for POI selection and reverse geocoding from caller input, the
 * current location and SDK configuration. buildPoiSelectParam fills a PoiSelectParam with
 * callbacks, an address type and hint chosen by input type, fixed map and coordinate settings, and
 * start and end points that fall back to the device location. buildReverseGeoParam fills a
 * ReverseGeoParam from an optional location fix. Both parse productId as an integer and leave it
 * unset when parsing fails. The two methods share no state and can be called in any order.
 */
package rensarex

import com.didi.common.map.MapVendor
import com.didi.sdk.business.api.CurrentLocation
import com.didi.sdk.business.api.BusinessConfigService as DidiSdkConfig
import language.LanguageManager as LanguageConfig
import com.didi.sdk.foundation.map.poi.AddressManagerCallbackImpl
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.tools.utils.ktx.AppContext
import com.didi.sdk.tools.utils.ktx.string
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.reversegeo.ReverseGeoParam
import poiinput.PoiSelectInput
import poiinput.ReverseGeoInput

/**
 * POI参数工厂
 */
object RensaRexFactory {

    @JvmStatic
    fun buildPoiSelectParam(inputParam: PoiSelectInput): PoiSelectParam<Any, RpcCity> {
        val param = PoiSelectParam<Any, RpcCity>()
        param.getUserInfoCallback = PoiUserInfoCallbackImpl()
        param.managerCallback = AddressManagerCallbackImpl()

        // Only types 1 and 2 set an address type and hint; any other value keeps the
        // PoiSelectParam defaults.
        when (inputParam.type) {
            1 -> {
                param.addressType = 1
                param.searchHint = com.didi.sdk.foundation.map.R.string.hh_map_poi_start_hint.string
            }
            2 -> {
                param.addressType = 2
                param.searchHint = com.didi.sdk.foundation.map.R.string.hh_map_poi_to_hint.string
            }
        }

        // Departure time is whole epoch seconds, so 12,345 ms becomes "12".
        param.departure_time = (System.currentTimeMillis() / 1000).toString()
        param.order_type = "0"
        param.mapType = MapVendor.DIDI.toString()
        param.coordinateType = "gcj02"
        param.callerId = inputParam.callerId
        param.accessKeyId = DidiSdkConfig.getInstance().accessKeyId
        param.entrancePageId = "homepage"
        param.accKey = inputParam.accKey

        // A non-numeric productId such as "abc" throws NumberFormatException, which runCatching
        // absorbs, so productid keeps its default.
        runCatching {
            inputParam.productId?.let { param.productid = it.toInt() }
        }

        param.requesterType = "2"

        // 通用参数
        param.currentAddress = RpcPoiBaseInfo().apply {
            lat = CurrentLocation.getInstance().lat
            lng = CurrentLocation.getInstance().lng
            city_id = CurrentLocation.getInstance().cityId
            city_name = CurrentLocation.getInstance().cityName
        }

        // Without a start POI, the search target and city come from the current location; city_id
        // becomes 0 when the target has no base info.
        val startPoi = inputParam.startPoi ?: RpcPoi(param.currentAddress)
        param.searchTargetAddress = startPoi.base_info
        param.city_id = param.searchTargetAddress?.city_id ?: 0
        param.startPoiAddressPair = PoiSelectPointPair(startPoi)
        param.endPoiAddressPair = PoiSelectPointPair(
            inputParam.endPoi ?: RpcPoi(param.currentAddress)
        )
        param.showSelectCity = true
        param.showAllCity = false
        param.isDisplayTrafficReport = true
        param.isShowWayPointNewGuidebubble = false
        param.isDispalyDestinationMapEntranceV6 = true
        param.commonAddressControlType = CommonAddressControlType.SHOW_COMMON_ADDRESS_VIEW
        param.setCityList(inputParam.poiCityList?.toCityList(AppContext.context))

        return param
    }

    @JvmStatic
    fun buildReverseGeoParam(inputParam: ReverseGeoInput): ReverseGeoParam {
        val param = ReverseGeoParam()
        runCatching {
            inputParam.productId?.let { param.productid = it.toInt() }
        }
        param.accKey = inputParam.accKey
        param.callerId = inputParam.callerId
        param.getUserInfoCallback = PoiUserInfoCallbackImpl()
        param.requester_type = "2"
        param.mapType = MapVendor.DIDI.toString()
        param.lang = LanguageConfig.getInstance().language
        // Without a location fix, no current or target address, accuracy, provider or coordinate
        // type is set.
        inputParam.location?.let { fix ->
            val loc = RpcPoiBaseInfo()
            loc.lat = fix.latitude.toDouble()
            loc.lng = fix.longitude.toDouble()
            param.currentAddress = loc
            param.userLocAccuracy = fix.accuracy.toString()
            param.userLocProvider = fix.provider
            // The target uses the same coordinates as the current address, so the lookup resolves
            // the fix's own position.
            val target = RpcPoiBaseInfo()
            target.lat = fix.latitude.toDouble()
            target.lng = fix.longitude.toDouble()
            param.targetAddress = target
            if (fix.coordType == 4) {
                param.coordinate_type = "wgs84"
            } else {
                param.coordinate_type = "gcj02"
            }
        }
        return param
    }
}
