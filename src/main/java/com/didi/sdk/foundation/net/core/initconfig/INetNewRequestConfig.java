/*
 * The settings of the new request client: whether it is on, its id, uid, URL and host lists, and a
 * per-URL allow check.
 */
package com.didi.sdk.foundation.net.core.initconfig;

import java.util.List;

/** The config of the new request client: which URLs it may send and where. */
public interface INetNewRequestConfig {
    boolean isUrlAllowed(String url);

    int getId();

    boolean isEnabled();

    List<String> getHosts();

    String getUid();

    String getUrl();

    List<String> getPreHosts();
}
