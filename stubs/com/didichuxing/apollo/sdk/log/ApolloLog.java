// Stand-in for the maker's remote-toggle SDK: a log record of one toggle read.
package com.didichuxing.apollo.sdk.log;

import java.util.Map;

public class ApolloLog {
    private final Map<String, Object> entries;

    public ApolloLog(Map<String, Object> entries) {
        this.entries = entries;
    }

    public Map<String, Object> getEntries() {
        return entries;
    }
}
