/*
 * Builds a new PoiSelectParam on every call and assigns ten settings from the AddressParam to it;
 * every other PoiSelectParam setting keeps what its constructor gives.
 */
package he0

import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.city.RpcCity

/** Turns an address request's parameters into a place picker's. */
object ParamConverter {
    @JvmStatic
    fun toPoiSelectParam(param: AddressParam<*, *>): PoiSelectParam<Any, RpcCity> = PoiSelectParam<Any, RpcCity>().apply {
        getUserInfoCallback = param.getUserInfoCallback
        productid = param.productid
        accKey = param.accKey
        callerId = param.callerId
        mapType = param.mapType
        isDisplayTrafficReport = param.isDisplayTrafficReport
        isGlobalRequest = param.isGlobalRequest
        currentAddress = param.currentAddress
        targetAddress = param.targetAddress
        addressType = param.addressType
    }
}
