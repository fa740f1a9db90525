// Stand-in for the maker's offline-package download manager: the context it was started with and
// the package environment it serves.
package com.didichuxing.pkg.download.core;

import android.content.Context;

public class DownloadMgr {
    private static final DownloadMgr INSTANCE = new DownloadMgr();
    private static volatile Context context;

    private volatile String xEnv = "online";

    public static DownloadMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public String getXEnv() {
        return xEnv;
    }

    public void setXEnv(String env) {
        xEnv = env;
    }
}
