// Stand-in for the maker's router library: a typed store key.
package com.didi.drouter.store;

public class StoreKey<T> {
    public final String name;

    public StoreKey(String name) {
        this.name = name;
    }
}
