// Stand-in for the maker's push SDK: hands each received frame to the registered listeners.
package com.didi.sdk.dpush;

import java.util.concurrent.CopyOnWriteArraySet;

public class PushRecvDataManager {
    private static final PushRecvDataManager INSTANCE = new PushRecvDataManager();

    private final CopyOnWriteArraySet<AbsPushRcvDataListener> listeners = new CopyOnWriteArraySet<>();

    public static PushRecvDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /** A frame arrived from the server. */
    public void onReceive(int msgType, byte[] data) {
        for (AbsPushRcvDataListener listener : listeners) {
            listener.onReceive(msgType, data);
        }
    }
}
