/*
 * The settings that decide whether data-centre routing ids go out with requests.
 */
package com.didi.sdk.foundation.net.core.initconfig;

/** Data-centre routing: the city and device ids sent in headers. */
public interface INetIDCConfig {
    boolean isEnabled();

    String getCityId();

    String getOmgId();
}
