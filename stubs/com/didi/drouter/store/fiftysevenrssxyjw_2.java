// Stand-in for the maker's router library, under the names the code writes: the key a router is
// stored under.
package com.didi.drouter.store;

public class fiftysevenrssxyjw_2 {
    public final String uri;

    public fiftysevenrssxyjw_2(String uri) {
        this.uri = uri;
    }
}
