// Stand-in for the maker's HTTP-DNS library: one host's answer.
package com.didiglobal.lolly.data;

import java.util.List;

public class DnsRecord {
    private String host;
    private long ttl;
    private List<String> ips;

    /** The host. */
    public String getHost() {
        return host == null ? "" : host;
    }

    /** How long, in seconds, the answer holds. */
    public long getTtl() {
        return ttl;
    }

    /** The host's addresses. */
    public List<String> getIps() {
        return ips;
    }

    /** Sets the host's addresses. */
    public void setIps(List<String> addresses) {
        ips = addresses;
    }
}
