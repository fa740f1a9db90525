// Stand-in for the maker's RPC framework: which URLs the new request stack may send.
package rpcfilter;

import okhttp3.HttpUrl;

public interface UrlFilter {
    boolean accept(HttpUrl url);
}
