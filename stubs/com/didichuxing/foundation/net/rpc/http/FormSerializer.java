// Stand-in for the maker's RPC framework: the form serializer.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.io.Serializer;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FormSerializer implements Serializer {
    @Override
    public RequestBody serialize(Map<String, Object> body, String contentType) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> field : body.entrySet()) {
            form.add(field.getKey(), String.valueOf(field.getValue()));
        }
        return form.build();
    }
}
