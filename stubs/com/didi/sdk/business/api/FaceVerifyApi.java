// Stand-in for the maker's face-verification SDK (camera and server check): the request the app
// builds and the result it hears.
package com.didi.sdk.business.api;

public interface FaceVerifyApi {

    class Request {
        public final int bizCode;
        public final String faceSession;

        Request(int bizCode, String faceSession) {
            this.bizCode = bizCode;
            this.faceSession = faceSession;
        }

        public static class Builder {
            private int bizCode;
            private String faceSession;

            public Builder setBizCode(int bizCode) {
                this.bizCode = bizCode;
                return this;
            }

            public Builder setFaceSession(String faceSession) {
                this.faceSession = faceSession;
                return this;
            }

            public Request build() {
                return new Request(bizCode, faceSession);
            }
        }
    }

    class Result {
        private final boolean success;

        public Result(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    interface Callback {
        void onResult(Result result);
    }
}
