// Stand-in for the maker's remote-toggle SDK: the app's hook for the SDK's log records.
package com.didichuxing.apollo.sdk.log;

public interface ILogDelegate {
    void saveLog(ApolloLog log);

    void saveErrorLog(ApolloErrorLog log);
}
