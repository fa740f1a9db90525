// Stand-in for the maker's RPC framework: the app's config of the new request stack.
package rpcconfig;

import android.content.Context;

import rpcfilter.IdProvider;
import rpcfilter.UrlFilter;
import rpchost.HostProvider;

public abstract class RpcConfig {
    public abstract UrlFilter getUrlFilter();

    public abstract IdProvider getIdProvider();

    public abstract Context getContext();

    public abstract HostProvider getHostProvider();
}
