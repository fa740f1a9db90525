// Stand-in for the maker's router library, under the names the code writes: a router that handles
// the requests sent to its key.
package com.didi.drouter.router;

public interface fiftysevenikrgn_2 {
    void handle(fiftysevencxfcegtwl request);
}
