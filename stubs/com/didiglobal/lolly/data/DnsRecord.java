// Stand-in for the maker's HTTP-DNS library, under the names the code writes: one host's answer.
package com.didiglobal.lolly.data;

import java.util.List;

public class DnsRecord {
    private String host;
    private long ttl;
    private List<String> ips;

    /** The host. */
    public String fiftysevenikrgn() {
        return host == null ? "" : host;
    }

    /** How long, in seconds, the answer holds. */
    public long fiftysevendossjp() {
        return ttl;
    }

    /** The host's addresses. */
    public List<String> fiftysevenrssxyjw() {
        return ips;
    }

    /** Sets the host's addresses. */
    public void fiftysevenzgooo(List<String> addresses) {
        ips = addresses;
    }
}
