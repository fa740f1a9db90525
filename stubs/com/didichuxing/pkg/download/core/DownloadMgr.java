// Stand-in for the maker's offline-package download manager: the package environment it serves.
package com.didichuxing.pkg.download.core;

public class DownloadMgr {
    private static final DownloadMgr INSTANCE = new DownloadMgr();

    private volatile String xEnv = "online";

    public static DownloadMgr getInstance() {
        return INSTANCE;
    }

    public String getXEnv() {
        return xEnv;
    }

    public void setXEnv(String env) {
        xEnv = env;
    }
}
