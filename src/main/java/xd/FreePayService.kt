/*
 * Declares an RPC endpoint: getInfo sends params to the /freepay/info path, serializing with Gson,
 * and hands the reply body back unparsed as a String to callback on the main thread.
 */
package xd

import com.didichuxing.foundation.gson.GsonSerializer
import com.didichuxing.foundation.io.StringDeserializer
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Deserialization
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.QueryParameter
import com.didichuxing.foundation.rpc.annotation.Serialization
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType

interface FreePayService : RpcService {

    @Path("/freepay/info")
    @Serialization(GsonSerializer::class)
    @Deserialization(StringDeserializer::class)
    fun getInfo(@QueryParameter(value = "") params: Map<String, Any?>?, @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<String>)

}
