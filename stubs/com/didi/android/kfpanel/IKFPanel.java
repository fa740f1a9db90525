// Stand-in for the maker's sliding-panel library: the panel's states.
package com.didi.android.kfpanel;

public interface IKFPanel {
    enum State {
        PEEK, HALF_EXPAND, WHOLE_EXPAND
    }
}
