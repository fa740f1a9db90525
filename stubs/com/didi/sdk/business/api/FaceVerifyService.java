// Stand-in for the maker's face-verification service: there is no camera check or server here,
// so every verification is answered as not passed unless a test sets the answer.
package com.didi.sdk.business.api;

public class FaceVerifyService {
    private static final FaceVerifyService INSTANCE = new FaceVerifyService();

    public static FaceVerifyService getInstance() {
        return INSTANCE;
    }

    private volatile boolean verified;

    /** Only a test's own call sets the answer; the app never does. */
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void verifyFace(FaceVerifyApi.Request request, FaceVerifyApi.Callback callback) {
        callback.onResult(new FaceVerifyApi.Result(verified));
    }
}
