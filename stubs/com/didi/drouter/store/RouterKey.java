// Stand-in for the maker's router library: the key a router is
// stored under.
package com.didi.drouter.store;

public class RouterKey {
    public final String uri;

    public RouterKey(String uri) {
        this.uri = uri;
    }
}
