/*
 * Declares an RPC call that fetches event vote detail and delivers the result asynchronously
 * through a callback.
 */
package keyreport.rpc

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface EventVoteApi {

    fun fetchVoteDetail(params: HashMap<String, Any>,
                   callBack : RpcService.Callback<EventVoteDetail>)

}
