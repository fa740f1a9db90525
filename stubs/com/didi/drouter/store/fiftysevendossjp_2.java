// Stand-in for the maker's router library, under the names the code writes: a typed store key.
package com.didi.drouter.store;

public class fiftysevendossjp_2<T> {
    public final String name;

    public fiftysevendossjp_2(String name) {
        this.name = name;
    }
}
