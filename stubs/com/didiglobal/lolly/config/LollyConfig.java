// Stand-in for the maker's HTTP-DNS library: what the app starts it with.
package com.didiglobal.lolly.config;

public class LollyConfig {
    public final DnsParam dnsParam;
    public final Http.HttpApi httpApi;
    public final Trace.TraceApi traceApi;
    /** The HTTP-DNS service and the account it is asked for, when the library queries it itself. */
    public final String url;
    public final String uid;

    private LollyConfig(Builder b) {
        dnsParam = b.dnsParam;
        httpApi = b.httpApi;
        traceApi = b.traceApi;
        url = b.url;
        uid = b.uid;
    }

    public static class Builder {
        private DnsParam dnsParam;
        private Http.HttpApi httpApi;
        private Trace.TraceApi traceApi;
        private String url = "";
        private String uid = "";

        public Builder dnsParam(DnsParam value) {
            dnsParam = value;
            return this;
        }

        public Builder httpApi(Http.HttpApi value) {
            httpApi = value;
            return this;
        }

        public Builder traceApi(Trace.TraceApi value) {
            traceApi = value;
            return this;
        }

        public Builder url(String value) {
            url = value;
            return this;
        }

        public Builder uid(String value) {
            uid = value;
            return this;
        }

        public LollyConfig build() {
            return new LollyConfig(this);
        }
    }
}
