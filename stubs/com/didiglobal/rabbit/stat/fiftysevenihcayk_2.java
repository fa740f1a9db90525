// Stand-in for the maker's network library, under the names the code writes: notes a finished
// call in the trace log.
package com.didiglobal.rabbit.stat;

import okhttp3.Call;
import okhttp3.Request;
import r50.TraceLog;

public class fiftysevenihcayk_2 {
    public static void fiftysevenrssxyjw(Call call, Request request) {
        TraceLog.log("TransCall", request.method() + " " + request.url() + (call.isCanceled() ? " canceled" : " ended"));
    }
}
