// Stand-in for the maker's push SDK: hears the answers on the push connection.
package com.didi.sdk.tpush;

public interface IConnectionRspListener {
    /** The connection's state code: 0 once connected, other codes when the server ends it. */
    void onKickOff(int retCode);
}
