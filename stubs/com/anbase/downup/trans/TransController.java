// Stand-in for the maker's transfer library: lets the app stop its running transfers.
package com.anbase.downup.trans;

public class TransController {
    private volatile boolean stopped;

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
