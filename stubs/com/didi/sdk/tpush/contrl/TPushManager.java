// Stand-in for the maker's long-connection push SDK (its server cannot be had here): holds the
// connection state, tells the connection listeners the connect and kick-off codes, and gives each
// sent frame a message id.
package com.didi.sdk.tpush.contrl;

import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public class TPushManager {
    private static final TPushManager INSTANCE = new TPushManager();

    private final CopyOnWriteArraySet<IConnectionRspListener> listeners = new CopyOnWriteArraySet<>();
    private final AtomicLong nextMsgId = new AtomicLong(1);
    private volatile boolean connected;

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public void addConnectionRspListener(IConnectionRspListener listener) {
        listeners.add(listener);
    }

    public void removeConnectionRspListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }

    /** Connects, and tells the listeners code 0. */
    public void startPush() {
        connected = true;
        kickOff(0);
    }

    public void stopPush() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** What the server does when it ends or refuses the connection: tells the listeners the code. */
    public void kickOff(int retCode) {
        if (retCode != 0) {
            connected = false;
        }
        for (IConnectionRspListener listener : listeners) {
            listener.onKickOff(retCode);
        }
    }

    /** Sends a frame; the message id is written into {@code msgIdOut} low byte first. */
    public void sendBytes(int type, byte[] data, byte[] msgIdOut) {
        long id = nextMsgId.getAndIncrement();
        for (int i = 0; i < msgIdOut.length && i < 8; i++) {
            msgIdOut[i] = (byte) (id >>> (8 * i));
        }
    }
}
