package rk

import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.UrlServiceProvider
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Every method builds a POST request with callbacks on the main thread and returns whatever
 * NetRequestManager.request returns.
 */
class TravelRequests {

    /**
     * Sends the current latitude and longitude with the travel id; both are read when this method
     * is called.
     */
    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse>?): Any? {
        val netParam = NetParam
                .Builder()
                .setBaseUrl(UrlServiceProvider.getInstance().getFullApiUrl())
                .setPath("dQueryRoute")
                .setRequestType(NetRequestType.POST)
                .setCurrentThreadType(ThreadType.MAIN)
                .setParams("travel_id", travelId)
                .setParams("lat", LocationServiceProvider.getInstance().getLat())
                .setParams("lng", LocationServiceProvider.getInstance().getLng())
                .build()
        return NetRequestManager.getInstance().request(netParam, callback)

    }
    /**
     * mic_status is 1 when the recorder volume is muted and 0 otherwise; confirmTravelFlag is sent
     * unchanged.
     */
    fun beginTravel(travelId: String?, confirmTravelFlag:Int, callback: NetRequestCallback<SFCBeginTravelResponse>?): Any? {
        val netParam = NetParam
                .Builder()
                .setBaseUrl(UrlServiceProvider.getInstance().getFullApiUrl())
                .setPath("dBeginTravel")
                .setRequestType(NetRequestType.POST)
                .setCurrentThreadType(ThreadType.MAIN)
                .setParams("travel_id", travelId)
                .setParams("mic_status", if(AudioRecordService.getInstance().isVolumeMute())1 else 0)
                .setParams("confirm_travel", confirmTravelFlag)
                .setParams("lat", LocationServiceProvider.getInstance().getLat())
                .setParams("lng", LocationServiceProvider.getInstance().getLng())
                .setParams("city_id", LocationServiceProvider.getInstance().getCityId())
                .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }

    /**
     * Unlike queryRoute and beginTravel, this sends no location fields, only the ids and chType.
     */
    fun changeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        val netParam = NetParam
            .Builder()
            .setBaseUrl(UrlServiceProvider.getInstance().getFullApiUrl())
            .setPath("dChangeRoutePlanning")
            .setRequestType(NetRequestType.POST)
            .setCurrentThreadType(ThreadType.MAIN)
            .setParams("travel_id", travelId)
            .setParams("oid", oid)
            .setParams("ch_type", chType)
            .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }

    /**
     * This is the only request built on the SFC API base URL, and orderToken is sent under the key
     * recall_ticket.
     */
    fun getInviteDetail(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val netParam = NetParam
            .Builder()
            .setBaseUrl(UrlServiceProvider.getInstance().getSFCApiUrl())
            .setPath("dInviteDetail")
            .setRequestType(NetRequestType.POST)
            .setCurrentThreadType(ThreadType.MAIN)
            .setParams("travel_id", travelId)
            .setParams("oid", oid)
            .setParams("recall_ticket", orderToken)
            .setParams("lat", LocationServiceProvider.getInstance().getLat())
            .setParams("lng", LocationServiceProvider.getInstance().getLng())
            .setParams("city_id", LocationServiceProvider.getInstance().getCityId())
            .build()
        return NetRequestManager.getInstance().request(netParam, callback)

    }

    /**
     * Shares its response type with getInviteDetail but uses the full API URL and sends no
     * location or city.
     */
    fun getTravelDetail(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val netParam = NetParam
            .Builder()
            .setBaseUrl(UrlServiceProvider.getInstance().getFullApiUrl())
            .setPath("dGetTravelDetail")
            .setRequestType(NetRequestType.POST)
            .setCurrentThreadType(ThreadType.MAIN)
            .setParams("travel_id", travelId)
            .setParams("oid", oid)
            .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }
}
