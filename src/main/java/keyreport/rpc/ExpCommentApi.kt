/*
 * Declares two asynchronous RPC calls: one for the comment configuration and one for the comment
 * result.
 */
package keyreport.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface ExpCommentApi {

    /**
     * Each call takes a loose parameter map and returns its parsed result through the callback.
     */
    fun fetchCommentConfig(params: HashMap<String, Any>,
                           callBack : RpcService.Callback<ExpCommentConfig>)

    fun fetchCommentResult(params: HashMap<String, Any>,
                           callBack : RpcService.Callback<ExpCommentResult>)

}
