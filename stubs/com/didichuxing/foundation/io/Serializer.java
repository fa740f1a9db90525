// Stand-in for the maker's RPC framework: turns a call's body parameters into a request body.
package com.didichuxing.foundation.io;

import java.util.Map;

import okhttp3.RequestBody;

public interface Serializer {
    RequestBody serialize(Map<String, Object> body, String contentType);
}
