// Stand-in for the maker's router library, under the names the code writes: the handle of one
// registration, which can be undone.
package com.didi.drouter.store;

public class fiftysevenihcayk_2 {
    private final Runnable undo;

    fiftysevenihcayk_2(Runnable undo) {
        this.undo = undo;
    }

    public void unregister() {
        undo.run();
    }
}
