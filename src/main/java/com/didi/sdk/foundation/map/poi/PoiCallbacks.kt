/*
 * Two callbacks connect the POI SDK to the app. One answers its user queries from the shared
 * LoginInfoService instance, read fresh on each call. The other reports each address change as a
 * tracked event.
 */
package com.didi.sdk.foundation.map.poi

import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.api.EventTracker
import com.sdk.poibase.IAddressManagerCallback
import com.sdk.poibase.IGetUserInfoCallback
import com.sdk.poibase.model.RpcPoi

/** Answers the POI SDK with the signed-in driver. */
class PoiUserInfoCallbackImpl : IGetUserInfoCallback {
    override fun getUid(): String? = LoginInfoService.getInstance().id
    override fun getPhoneNumber(): String? = LoginInfoService.getInstance().phone
    override fun getToken(): String? = LoginInfoService.getInstance().token
}

/** Hears the POI SDK change an address of the driver, and tracks it. */
class AddressManagerCallbackImpl : IAddressManagerCallback {
    override fun onAddressChanged(addressType: Int, poi: RpcPoi?) {
        // When poi or its base_info is null, the event still fires with a null poi_id.
        EventTracker.getInstance().trackEvent("hh_poi_address_changed", mapOf("type" to addressType, "poi_id" to poi?.base_info?.poi_id))
    }
}
