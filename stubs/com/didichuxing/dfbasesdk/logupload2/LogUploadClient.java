// Stand-in for the maker's log-upload client: posts each report as JSON
// to the report domain with OkHttp, in the background.
package com.didichuxing.dfbasesdk.logupload2;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LogUploadClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private volatile String domain;

    public LogUploadClient(String domain) {
        this.domain = domain;
    }

    /** Sets the domain; this stand-in has no use for the flag. */
    public void setDomain(String domain, boolean flag) {
        this.domain = domain;
    }

    /** Uploads one report. */
    public void upload(Object report) {
        Request request = new Request.Builder().url(domain)
                .post(RequestBody.create(new Gson().toJson(report), JSON)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
