/*
 * Sends the driver's common-address changes to the address server and caches each successful
 * answer by uid. Save, delete and the switch all go through the private call, which builds the URL
 * from the configured address host, adds the uid to the body and turns the RPC answer into a
 * ServiceCallback result. A nonzero errno becomes an IOException and leaves the cache untouched,
 * so findCommonAddresses always returns the last successful answer for that uid.
 */
package wd0

import android.content.Context
import com.didi.sdk.business.api.ApiConfig
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommon
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The driver's common addresses on the address server: save, delete and the home/company switch.
 * Each answer carries the addresses as they now stand, kept per driver for [findCommonAddresses].
 */
class AddressService private constructor() {

    /**
     * Sends the map as the request body; the TargetThread annotation asks for the callback to run
     * on the main thread.
     */
    interface Api : RpcService {
        fun call(@BodyParameter("") params: Map<String, Any?>, @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<RpcCommon>)
    }

    private val common = ConcurrentHashMap<String, RpcCommon>()

    /**
     * The host is read and a new RPC service is built on every call, so a changed addressHost
     * applies from the next request.
     */
    private fun call(path: String, uid: String?, params: Map<String, Any?>, callback: ServiceCallback) {
        val url = ApiConfig.getInstance().addressHost.trimEnd('/') + "/poi/common/" + path
        // The uid pair is added last, so it replaces any "uid" key already in params.
        RpcServiceFactory().newRpcService(Api::class.java, url).call(params + ("uid" to uid), object : RpcService.Callback<RpcCommon> {
            override fun onSuccess(value: RpcCommon) {
                // The errno check comes before the cache write, so a rejected call keeps the
                // previous addresses.
                if (value.errno != 0) {
                    callback.onFailure(IOException(value.errmsg ?: "errno ${value.errno}"))
                    return
                }
                // With a null uid the call still reports success but caches nothing.
                if (uid != null) common[uid] = value
                callback.onSuccess(ServiceResult(value.errno, value.errmsg))
            }

            override fun onFailure(e: IOException) = callback.onFailure(e)
        })
    }

    /**
     * With a null poi every address field goes out as null; only the type comes from the param.
     */
    fun saveAddress(param: PoiSelectParam<*, *>, poi: RpcPoi?, callback: ServiceCallback) {
        val info = poi?.base_info
        call("save", param.getUserInfoCallback?.uid, mapOf("type" to param.addressType, "poi_id" to info?.poi_id,
            "displayname" to info?.displayname, "address" to info?.address, "lat" to info?.lat, "lng" to info?.lng), callback)
    }

    fun deleteAddress(param: PoiSelectParam<*, *>, callback: ServiceCallback) =
        call("delete", param.getUserInfoCallback?.uid, mapOf("type" to param.addressType), callback)

    /**
     * The switch travels as the number 1 or 0, not as a boolean.
     */
    fun updateHomeCompanySwitch(param: PoiSelectParam<*, *>, switchOn: Boolean, callback: ServiceCallback) =
        call("switch", param.getUserInfoCallback?.uid, mapOf("switch" to if (switchOn) 1 else 0), callback)

    /** The driver's addresses as the last answer gave them, or null before any. */
    fun findCommonAddresses(uid: String?): RpcCommon? = uid?.let { common[it] }

    companion object {
        /**
         * getInstance always returns this one object, so all callers share one cache.
         */
        private val INSTANCE = AddressService()

        @JvmStatic
        fun getInstance(context: Context) = INSTANCE
    }
}
