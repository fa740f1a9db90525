// Stand-in for the maker's HTTP-DNS library: a batch answer,
// {"errno":0,"list":[{"host":…,"ttl":…,"ips":[…]}]}.
package com.didiglobal.lolly.data;

import java.util.List;

public class DnsResponse {
    private int errno;
    private List<DnsRecord> list;

    /** The records. */
    public List<DnsRecord> getList() {
        return list;
    }

    /** The error code; 0 is success. */
    public int getErrno() {
        return errno;
    }
}
