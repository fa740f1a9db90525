// Stand-in for the maker's router library: a request to the
// router stored under a key; start() hands it to that router.
package com.didi.drouter.router;

import com.didi.drouter.store.RouterStore;

public class RouterRequest {
    public final String key;

    private RouterRequest(String key) {
        this.key = key;
    }

    public static RouterRequest build(String key) {
        return new RouterRequest(key);
    }

    /** Whether a router took the request. */
    public boolean start() {
        RouterHandler router = RouterStore.routerFor(key);
        if (router == null) {
            return false;
        }
        router.handle(this);
        return true;
    }
}
