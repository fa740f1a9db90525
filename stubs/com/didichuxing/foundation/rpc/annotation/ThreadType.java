// Stand-in for the maker's RPC framework: the thread that a request's answer is delivered on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN
}
