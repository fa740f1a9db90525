// Stand-in for the maker's HTTP-DNS library: how the app sends a batch query for it.
package com.didiglobal.lolly.config;

import com.didiglobal.lolly.HttpDnsManager;

import java.util.List;

public interface Http {
    interface HttpApi {
        void query(List<String> hosts, HttpDnsManager.HttpDnsCallback callback);
    }
}
