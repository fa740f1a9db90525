// Stand-in for the maker's RPC framework: the base of the annotated service interfaces that
// RpcServiceFactory turns into HTTP requests.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    /** Answers one call: its deserialized body, or why it failed. */
    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
