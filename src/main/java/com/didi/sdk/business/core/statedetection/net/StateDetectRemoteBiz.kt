/*
 * Builds and sends the driver state-detection network requests: a status check, a driver feature
 * update, a heat map recommendation and an order list query. Each request is assembled with
 * NetParam.Builder from the location cache, API config, login and app info singletons, then handed
 * to NetRequestManager. The status check and feature update pass the caller's callback straight
 * through. The heat map and order list calls run on Dispatchers.IO and turn the callback into a
 * suspending result that returns the response when errno is 0 and throws otherwise. The class has
 * no fields, so nothing is shared between calls.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocationInfoService as LocationCache
import com.didi.sdk.business.api.LoginInfoService as LoginManager
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import com.google.gson.Gson
import feature.DriverFeatureApi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import notice.MessageNoticeConfig

class StateDetectRemoteBiz {

    /**
     * Hands the work to Schedulers.execute and returns without waiting, so the outcome reaches the
     * caller only through callback, which may be null.
     */
    fun checkDriverStatusAsync(callback: NetRequestCallback<BaseNetResponse?>?) {
        Schedulers.execute {
            checkDriverStatus(callback)
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it reads no instance state. message_notice_status is
         * sent as 1 when the notice config is enabled and 0 otherwise, and lat, lng and city_id
         * are read from the location cache at the moment the request is built.
         */
        private fun checkDriverStatus(callback: NetRequestCallback<BaseNetResponse?>?) {
            val builder = NetParam.Builder()
                .setBaseUrl(ApiConfig.getInstance().baseUrl)
                .setPath("dCheckDriverStatus")
                .addParam("message_notice_status", if (MessageNoticeConfig.getInstance().isEnable) 1 else 0)
                .addParam("lat", LocationCache.getInstance().lat)
                .addParam("lng", LocationCache.getInstance().lng)
                .addParam("city_id", LocationCache.getInstance().cityId)
            // The callback is typed to the base response, so the caller gets only the common
            // response fields and no typed body.
            NetRequestManager.getInstance().request(builder.build(), callback)
        }
    }

    suspend fun requestUpdateDriverFeature(
        updateFeature: List<DriverFeatureApi.UpdateRequest.Feature?>?,
        callback: NetRequestCallback<BaseNetResponse?>?
    ) {
        // Builds and dispatches the request on the IO dispatcher; the reply goes to callback and
        // is never the function's return value.
        withContext(Dispatchers.IO) {
            // Reads the first feature's value; the result is not used.
            runCatching {
                // An empty list makes get(0) throw IndexOutOfBoundsException, which runCatching
                // absorbs so the request is still sent.
                updateFeature?.get(0)?.value
            }
            // Sent as a JSON POST to the driver feature host, with the login token as ticket.
            // update_features holds the whole list serialized by Gson, so null elements become
            // JSON nulls and a null list becomes the text null.
            val builder = NetParam.Builder().setBaseUrl(ApiConfig.getInstance().driverFeatureUrl)
                .setPath("dUpdateDriverFeature/index")
                .setRequestType(NetRequestType.POST_JSON)
                .addParam("ticket", LoginManager.getInstance().token)
                .addParam("city_id", LocationCache.getInstance().cityId)
                .addParam("lat", LocationCache.getInstance().lat)
                .addParam("lng", LocationCache.getInstance().lng)
                .addParam("access_key_id", AppInfo.getInstance().accessKeyId)
                .addParam("appversion", AppInfo.getInstance().versionName)
                .addParam("update_features", Gson().toJson(updateFeature))

            NetRequestManager.getInstance().request(builder.build(), callback)
        }
    }

    /**
     * Suspends until the heat map recommendation arrives, returning it on success and throwing
     * otherwise; location is read fresh on each call.
     */
    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse =
        withContext(Dispatchers.IO) {
            val param = NetParam.Builder()
                .setPath("dHeatMapRecommend")
                .addParam("detection_type", 1)
                .addParam("lat", LocationCache.getInstance().lat)
                .addParam("lng", LocationCache.getInstance().lng)
                .addParam("city_id", LocationCache.getInstance().cityId)
                .setBaseUrl(ApiConfig.getInstance().baseUrl)
                .build()

            // Bridges the callback API into this coroutine, which resumes once from whichever
            // callback NetRequestManager invokes.
            return@withContext suspendCancellableCoroutine { cont ->
                NetRequestManager.getInstance()
                    .request(
                        param,
                        object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                            override fun onReceiveResponse(
                                id: String?,
                                response: StateDetectHotMapRecommendResponse?
                            ) {
                                // Only a non-null response with errno 0 counts as success. A
                                // response with errno 1 throws an Exception carrying its errmsg,
                                // and a null response throws one with a null message.
                                if (response != null && response.errno == 0) {
                                    cont.resume(response)
                                } else {
                                    cont.resumeWithException(Exception(response?.errmsg))
                                }
                            }

                            // Transport or server errors also surface as an Exception carrying the
                            // error response's errmsg, if any.
                            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                                cont.resumeWithException(Exception(response?.errmsg))
                            }
                        }
                    )
            }
        }

    /**
     * Posts to the cyborg host for an order list of page_size 6. mic_status is 1 while the audio
     * recorder is recording, and session_id is the current time in milliseconds, so every call
     * sends a different value.
     */
    suspend fun requestCyborgOrder(): StateDetectSelectorOrderListResponse =
        withContext(Dispatchers.IO) {
            val param = NetParam.Builder()
                .setBaseUrl(ApiConfig.getInstance().cyborgUrl)
                .setPath("dGetCyborgOrderList/index")
                .setRequestType(NetRequestType.POST)
                .addParam("detection_type", 1)
                .addParam("order_type", 0)
                .addParam("scene_type", 1)
                .addParam("filter_type", 2)
                .addParam(
                    "mic_status",
                    if (AudioRecordService.getInstance().isRecording) 1 else 0
                )
                .addParam("loop_type", 1)
                .addParam("city_id", LocationCache.getInstance().cityId)
                .addParam("is_auto", 0)
                .addParam("online_status", 1)
                .addParam("is_need_block", 1)
                .addParam("origin_id", 15)
                .addParam("view_type", 1)
                .addParam("page_size", 6)
                .addParam("sort_type", 0)
                .addParam("session_id", System.currentTimeMillis())
                .addParam("lat", LocationCache.getInstance().lat)
                .addParam("lng", LocationCache.getInstance().lng)

            // Uses the same success rule as the heat map request: errno 0 with a non-null body
            // resumes, and anything else throws.
            return@withContext suspendCancellableCoroutine { cont ->
                NetRequestManager.getInstance()
                    .request(
                        param.build(),
                        object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                            override fun onReceiveResponse(
                                id: String?,
                                response: StateDetectSelectorOrderListResponse?
                            ) {
                                if (response != null && response.errno == 0) {
                                    cont.resume(response)
                                } else {
                                    cont.resumeWithException(Exception(response?.errmsg))
                                }
                            }

                            override fun onReceiveError(
                                id: String?,
                                response: BaseNetResponse
                            ) {
                                // Unlike the heat map handler, the error response here is declared
                                // non-null, so errmsg is read without a safe call.
                                cont.resumeWithException(Exception(response.errmsg))
                            }
                        }
                    )
            }
        }
}
