// Stand-in for the maker's router library: a router that handles
// the requests sent to its key.
package com.didi.drouter.router;

public interface RouterHandler {
    void handle(RouterRequest request);
}
