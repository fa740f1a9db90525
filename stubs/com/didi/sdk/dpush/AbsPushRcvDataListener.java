// Stand-in for the maker's push SDK: hears the frames that arrive on the push connection.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
    /** A frame of the given type; each listener keeps the ones it handles. */
    public abstract void onReceive(int msgType, byte[] data);
}
