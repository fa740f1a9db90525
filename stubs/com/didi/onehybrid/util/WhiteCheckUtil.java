// Stand-in for the maker's hybrid WebView container: its white-screen check. Whether a page drew
// anything is the renderer's to say; this records each check in the run-time info.
package com.didi.onehybrid.util;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class WhiteCheckUtil {
    public enum CheckScene {
        ON_PROGRESS_CHANGED
    }

    public void check(Object view, CheckScene scene, String url, FusionRuntimeInfo info) {
        if (info != null) {
            info.recordWhiteCheck(url);
        }
    }
}
