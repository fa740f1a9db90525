/*
 * Calls the address server's suggestion and submit endpoints through RPC services built per call
 * on the configured address host plus "/poi/" and a path. Request bodies come from one parameter
 * builder that copies user, product, location and query fields, and optionally a chosen place.
 * Every answer passes through one adapter that treats a nonzero errno as a failure, so callers see
 * onSuccess only for errno 0. Callbacks run on the main thread, as the annotations request.
 */
package td0

import android.content.Context
import com.didi.sdk.business.api.ApiConfig
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import java.io.IOException
import xd0.NetCallback

/** The address server's suggestion and submit calls, on the address host setting. */
class AddressDataSource(context: Context, private val global: Boolean) {

    interface Api : RpcService {
        /**
         * Both methods share one shape, and the path chosen in api decides which endpoint is hit,
         * so this one interface serves every call.
         */
        fun sug(@BodyParameter("") params: Map<String, Any?>, @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<RpcRecSug>)

        fun submit(@BodyParameter("") params: Map<String, Any?>, @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<HttpResultBase>)
    }

    /**
     * trimEnd avoids a double slash: a host "h/" gives "h/poi/sug".
     */
    private fun api(path: String): Api = RpcServiceFactory().newRpcService(Api::class.java, ApiConfig.getInstance().addressHost.trimEnd('/') + "/poi/" + path)

    /**
     * uid, product_id, global and address_type are always present, possibly with null values. The
     * query, the coordinates with city_id, and the place fields are added only when given.
     */
    private fun params(param: AddressParam<*, *>?, poi: RpcPoi? = null) = HashMap<String, Any?>().apply {
        put("uid", param?.getUserInfoCallback?.uid)
        put("product_id", param?.productid)
        put("global", global)
        put("address_type", param?.addressType)
        param?.query?.let { put("query", it) }
        param?.currentAddress?.let { put("lat", it.lat); put("lng", it.lng); put("city_id", it.city_id) }
        // Place fields come only from the poi's base_info, so a poi without base_info adds
        // nothing.
        poi?.base_info?.let { putPoi(it) }
    }

    private fun HashMap<String, Any?>.putPoi(info: RpcPoiBaseInfo) {
        put("poi_id", info.poi_id); put("displayname", info.displayname); put("address", info.address)
        put("poi_lat", info.lat); put("poi_lng", info.lng)
    }

    private fun <T> answer(callback: NetCallback<T>, errno: (T) -> Int, errmsg: (T) -> String?) = object : RpcService.Callback<T> {
        override fun onSuccess(value: T) {
            // A server-level error becomes an IOException carrying errmsg, or "errno N" when
            // errmsg is null. For example, errno 5 with no message gives "errno 5".
            if (errno(value) == 0) callback.onSuccess(value) else callback.onFailure(IOException(errmsg(value) ?: "errno ${errno(value)}"))
        }

        override fun onFailure(e: IOException) = callback.onFailure(e)
    }

    private fun sug(path: String, params: Map<String, Any?>, callback: NetCallback<RpcRecSug>) =
        api(path).sug(params, answer(callback, { it.errno }, { it.errmsg }))

    private fun submit(path: String, params: Map<String, Any?>, callback: NetCallback<HttpResultBase>) =
        api(path).submit(params, answer(callback, { it.errno }, { it.errmsg }))

    fun fetchSug(param: AddressParam<*, *>, callback: NetCallback<RpcRecSug>) = sug("sug", params(param), callback)

    fun fetchRecSug(param: AddressParam<*, *>, callback: NetCallback<RpcRecSug>) = sug("recsug", params(param), callback)

    fun fetchRecSugByPoi(param: AddressParam<*, *>, poi: RpcPoi, callback: NetCallback<RpcRecSug>) = sug("recsug_by_poi", params(param, poi), callback)

    fun fetchHomeCompanySug(param: AddressParam<*, *>, callback: NetCallback<RpcRecSug>) = sug("home_company", params(param), callback)

    fun fetchCommonSug(param: PoiSelectParam<*, *>, callback: NetCallback<RpcRecSug>) =
        sug("common_sug", mapOf("uid" to param.getUserInfoCallback?.uid, "product_id" to param.productid, "global" to global), callback)

    /**
     * Submit and update accept a null param and poi. With both null, the body holds only the four
     * base keys, all of them null except global.
     */
    fun submitAddress(param: AddressParam<*, *>?, poi: RpcPoi?, callback: NetCallback<HttpResultBase>) = submit("submit", params(param, poi), callback)

    fun updateAddress(param: AddressParam<*, *>?, poi: RpcPoi?, callback: NetCallback<HttpResultBase>) = submit("update", params(param, poi), callback)
}

/** Makes the address data source; [global] marks requests outside the home market. */
object AddressDataSourceFactory {
    @JvmStatic
    fun create(context: Context, global: Boolean) = AddressDataSource(context, global)
}
