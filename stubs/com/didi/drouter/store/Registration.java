// Stand-in for the maker's router library: the handle of one
// registration, which can be undone.
package com.didi.drouter.store;

public class Registration {
    private final Runnable undo;

    Registration(Runnable undo) {
        this.undo = undo;
    }

    public void unregister() {
        undo.run();
    }
}
