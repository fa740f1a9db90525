// Stand-in for the maker's security SDK interceptor, which adds its access signature to each
// request; the signing itself is the maker's, so requests pass unchanged.
package com.didichuxing.dfbasesdk.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class BizAccessInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
