/*
 * Receives the debug messages that ThirdPartyLoginManager.log forwards when they are non-empty.
 */
package com.didi.thirdpartylogin.base;

public interface ThirdPartyLoginLogListener {
    void onLog(String log);
}
