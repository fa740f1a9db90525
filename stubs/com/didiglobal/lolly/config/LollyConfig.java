// Stand-in for the maker's HTTP-DNS library: what the app starts it with.
package com.didiglobal.lolly.config;

public class LollyConfig {
    public final DnsParam dnsParam;
    public final Http.HttpApi httpApi;
    public final Trace.TraceApi traceApi;

    private LollyConfig(Builder b) {
        dnsParam = b.dnsParam;
        httpApi = b.httpApi;
        traceApi = b.traceApi;
    }

    public static class Builder {
        private DnsParam dnsParam;
        private Http.HttpApi httpApi;
        private Trace.TraceApi traceApi;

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

        public LollyConfig build() {
            return new LollyConfig(this);
        }
    }
}
