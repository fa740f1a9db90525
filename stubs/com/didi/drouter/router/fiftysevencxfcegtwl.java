// Stand-in for the maker's router library, under the names the code writes: a request to the
// router stored under a key; start() hands it to that router.
package com.didi.drouter.router;

import com.didi.drouter.store.RouterStore;

public class fiftysevencxfcegtwl {
    public final String key;

    private fiftysevencxfcegtwl(String key) {
        this.key = key;
    }

    public static fiftysevencxfcegtwl n(String key) {
        return new fiftysevencxfcegtwl(key);
    }

    /** Whether a router took the request. */
    public boolean start() {
        fiftysevenikrgn_2 router = RouterStore.routerFor(key);
        if (router == null) {
            return false;
        }
        router.handle(this);
        return true;
    }
}
