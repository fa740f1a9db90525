// Stand-in for the maker's face-verification service: there is no camera check or server here,
// so every verification is answered as not passed.
package com.didi.sdk.business.api;

public class FaceVerifyService {
    private static final FaceVerifyService INSTANCE = new FaceVerifyService();

    public static FaceVerifyService getInstance() {
        return INSTANCE;
    }

    public void verifyFace(FaceVerifyApi.Request request, FaceVerifyApi.Callback callback) {
        callback.onResult(new FaceVerifyApi.Result(false));
    }
}
