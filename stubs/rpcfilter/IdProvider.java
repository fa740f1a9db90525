// Stand-in for the maker's RPC framework: the id of the app's request config.
package rpcfilter;

public interface IdProvider {
    int getId();
}
