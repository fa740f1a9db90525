// Stand-in for the maker's HTTP-DNS library: one resolved address of a host and how long it holds.
package com.didiglobal.lolly.data;

public class IpRecord {
    public String ip;
    public long ttl;
}
