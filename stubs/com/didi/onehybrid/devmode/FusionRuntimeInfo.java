// Stand-in for the maker's hybrid WebView container: the run-time record of resource hits and
// misses.
package com.didi.onehybrid.devmode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FusionRuntimeInfo {
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private final List<String> misses = new CopyOnWriteArrayList<>();
    private final List<String> whiteChecks = new CopyOnWriteArrayList<>();

    /** A resource served locally. */
    public void recordHit(String url) {
        hits.add(url);
    }

    /** A resource left to the network. */
    public void recordMiss(String url) {
        misses.add(url);
    }

    public void recordWhiteCheck(String url) {
        whiteChecks.add(url);
    }

    public List<String> getHits() {
        return hits;
    }

    public List<String> getMisses() {
        return misses;
    }

    public List<String> getWhiteChecks() {
        return whiteChecks;
    }
}
