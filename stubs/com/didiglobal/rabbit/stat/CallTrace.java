// Stand-in for the maker's network library: notes a finished
// call in the trace log.
package com.didiglobal.rabbit.stat;

import okhttp3.Call;
import okhttp3.Request;
import r50.TraceLog;

public class CallTrace {
    public static void logEnd(Call call, Request request) {
        TraceLog.log("TransCall", request.method() + " " + request.url() + (call.isCanceled() ? " canceled" : " ended"));
    }
}
