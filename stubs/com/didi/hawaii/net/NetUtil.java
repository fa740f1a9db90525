// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its HTTP helper; a real GET with OkHttp.
package com.didi.hawaii.net;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static class NetResponse {
        public int code;
        public byte[] bytResponse;
    }

    /** The answer to a GET of {@code url}, or null when it fails or is not 2xx. */
    public static NetResponse doGet(String url) throws java.io.IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            NetResponse result = new NetResponse();
            result.code = response.code();
            ResponseBody body = response.body();
            result.bytResponse = body == null ? null : body.bytes();
            return result;
        }
    }
}
