// Stand-in for the maker's RPC framework: the JSON serializer.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.Serializer;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GsonSerializer implements Serializer {
    @Override
    public RequestBody serialize(Map<String, Object> body, String contentType) {
        return RequestBody.create(new Gson().toJson(body), MediaType.get(contentType != null ? contentType : "application/json"));
    }
}
