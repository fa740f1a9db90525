/*
 * Builds POST requests for five travel endpoints and passes each one to the shared request
 * manager, returning whatever the manager returns. Every request runs on ThreadType.MAIN and uses
 * the base URL, except getInviteDetail, which uses the SFC API URL. Location and city values are
 * read from the location singleton while the parameters are being built, so they reflect the
 * device state at the moment of the call.
 */
package rk

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LocationInfoService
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

class TravelRequests {

    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse>?): Any? {
        // A new NetParam is built on every call, so no parameters carry over from one request to
        // the next.
        val netParam = NetParam
                .Builder()
                .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
                .setPath("dQueryRoute")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("lat", LocationInfoService.getInstance().getLat())
                .addParam("lng", LocationInfoService.getInstance().getLng())
                .build()
        // The manager's Any? result is returned as is, with no inspection or null check.
        return NetRequestManager.getInstance().request(netParam, callback)

    }
    /**
     * Sends the same travel id and coordinates as queryRoute, plus microphone state, a
     * confirmation flag and the city id.
     */
    fun beginTravel(travelId: String?, confirmTravelFlag:Int, callback: NetRequestCallback<SFCBeginTravelResponse>?): Any? {
        val netParam = NetParam
                .Builder()
                .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
                .setPath("dBeginTravel")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("mic_status", if(AudioRecordService.getInstance().isVolumeMute())1 else 0)
                .addParam("confirm_travel", confirmTravelFlag)
                .addParam("lat", LocationInfoService.getInstance().getLat())
                .addParam("lng", LocationInfoService.getInstance().getLng())
                .addParam("city_id", LocationInfoService.getInstance().getCityId())
                .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }

    /**
     * Unlike the other calls that send coordinates, this request carries only the travel id, oid
     * and chType; it sends no location or city fields.
     */
    fun changeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        val netParam = NetParam
            .Builder()
            .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
            .setPath("dChangeRoutePlanning")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("ch_type", chType)
            .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }

    /**
     * Sends location and city fields along with the ids, so the server receives where the request
     * was made.
     */
    fun getInviteDetail(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val netParam = NetParam
            .Builder()
            .setBaseUrl(ApiConfig.getInstance().getSfcApiUrl())
            .setPath("dInviteDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("recall_ticket", orderToken)
            .addParam("lat", LocationInfoService.getInstance().getLat())
            .addParam("lng", LocationInfoService.getInstance().getLng())
            .addParam("city_id", LocationInfoService.getInstance().getCityId())
            .build()
        return NetRequestManager.getInstance().request(netParam, callback)

    }

    /**
     * Returns the same response type as getInviteDetail, but it calls a different path on the base
     * URL and sends only the two ids, with no location or token.
     */
    fun getTravelDetail(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val netParam = NetParam
            .Builder()
            .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
            .setPath("dGetTravelDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }
}
