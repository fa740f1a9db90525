/*
 * Forwards every PushService call to an implementation looked up through ServiceRegistry when the
 * proxy is constructed. Each method checks that delegate is non-null first; when it is null, void
 * methods do nothing, methods returning objects return null, and the boolean queries return false.
 * Callers normally use the shared instance from getInstance, which Holder builds through the
 * PushServiceAccess constructor.
 */
package qg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * description: PushServiceProxy
 */
public final class PushServiceProxy implements PushService {

    /**
     * Initialized per instance during construction, so every new PushServiceProxy repeats the
     * lookup. Because the field is final, a null result is never retried and that instance stays a
     * no-op for its whole life.
     */
    public final PushService delegate = (PushService) service.ServiceRegistry.load(PushService.class).get();

    public static final PushServiceProxy getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * INSTANCE is built on the first getInstance call, when Holder is loaded, not when
     * PushServiceProxy itself loads.
     */
    public static final class Holder {
        public static final PushServiceProxy INSTANCE = new PushServiceProxy(null);
    }

    /**
     * The access argument is ignored, so null is accepted as Holder passes it; the call chains to
     * the no-arg constructor, which runs the delegate lookup.
     */
    public PushServiceProxy(PushServiceAccess access) {
        this();
    }

    public PushServiceProxy() {
    }

    @Override
    public final void addConnectionRspListener(IConnectionRspListener listener) {
        if (delegate != null) {
            delegate.addConnectionRspListener(listener);
        }

    }

    @Override
    public final BigInteger sendMessage(MsgType protocol, Message msg) {
        // Returns the delegate's result, or null without a delegate, so callers must null-check
        // before using the id.
        return delegate != null ? delegate.sendMessage(protocol, msg) : null;
    }

    @Override
    public final void initialize() {
        if (delegate != null) {
            delegate.initialize();
        }

    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.registerReceiver(receiver);
        }

    }

    @Override
    public final void addPushListener(AbsPushRcvDataListener listener) {
        if (delegate != null) {
            delegate.addPushListener(listener);
        }

    }

    @Override
    public final PushMessage getPushStatus() {
        // Null both when the delegate reports no status and when there is no delegate; callers
        // cannot tell the two apart.
        return delegate != null ? delegate.getPushStatus() : null;
    }

    @Override
    public final void reconnect() {
        if (delegate != null) {
            delegate.reconnect();
        }

    }

    @Override
    public final void setUserId(String userId) {
        if (delegate != null) {
            delegate.setUserId(userId);
        }

    }

    @Override
    public final void handleIntent(Intent intent) {
        if (delegate != null) {
            delegate.handleIntent(intent);
        }

    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.unregisterReceiver(receiver);
        }

    }

    @Override
    public final void addPushCallback(PushCallback callback) {
        if (delegate != null) {
            delegate.addPushCallback(callback);
        }

    }

    @Override
    public final void addResponseListener(ResponseListener<?> responseListener) {
        if (delegate != null) {
            delegate.addResponseListener(responseListener);
        }

    }

    @Override
    public final void removeResponseListener(ResponseListener<?> responseListener) {
        if (delegate != null) {
            delegate.removeResponseListener(responseListener);
        }

    }

    @Override
    public final boolean isConnected() {
        // The && short-circuits, so delegate.isConnected is never called on a null delegate and
        // the answer is false.
        return (delegate != null) && (delegate.isConnected());
    }

    @Override
    public final void removeConnectionRspListener(IConnectionRspListener listener) {
        if (delegate != null) {
            delegate.removeConnectionRspListener(listener);
        }

    }

    @Override
    public final void resetSession() {
        if (delegate != null) {
            delegate.resetSession();
        }

    }

    @Override
    public final void setLogEnabled(boolean enabled) {
        if (delegate != null) {
            delegate.setLogEnabled(enabled);
        }

    }

    @Override
    public final BigInteger sendRequest(int command, Message msg) {
        // command is passed through unchanged, so ids such as those in PushService.Command reach
        // the delegate exactly as given.
        return delegate != null ? delegate.sendRequest(command, msg) : null;
    }

    @Override
    public final void removePushCallback(PushCallback callback) {
        if (delegate != null) {
            delegate.removePushCallback(callback);
        }

    }

    @Override
    public final void setConnectionListener(ConnectionListener listener) {
        if (delegate != null) {
            delegate.setConnectionListener(listener);
        }

    }

    @Override
    public final boolean isStarted() {
        // False without a delegate, so a missing service reads as never started.
        return (delegate != null) && (delegate.isStarted());
    }

    @Override
    public final boolean isReady() {
        // False without a delegate, matching isConnected and isStarted.
        return (delegate != null) && (delegate.isReady());
    }

    @Override
    public final void handlePushMessage(PushMessage message) {
        if (delegate != null) {
            delegate.handlePushMessage(message);
        }

    }

    @Override
    public final BigInteger sendBinaryMessage(int command, BinaryMsg msg) {
        // Same null rule as sendMessage: null comes back either from the delegate or because there
        // was no delegate to send through.
        return delegate != null ? delegate.sendBinaryMessage(command, msg) : null;
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }

    }

    @Override
    public final void removeConnectionListener(ConnectionListener listener) {
        if (delegate != null) {
            delegate.removeConnectionListener(listener);
        }

    }

    @Override
    public final String getClientId(Context context, String appKey) {
        // Returns null without a delegate; context and appKey are forwarded as given.
        return delegate != null ? delegate.getClientId(context, appKey) : null;
    }

    @Override
    public final BigInteger sendRawMessage(int command, byte[] bytes) {
        // The byte array is handed to the delegate as is; the proxy makes no copy of it.
        return delegate != null ? delegate.sendRawMessage(command, bytes) : null;
    }

    @Override
    public final void setHeartbeatEnabled(boolean enabled) {
        if (delegate != null) {
            delegate.setHeartbeatEnabled(enabled);
        }

    }

    @Override
    public final void removePushListener(AbsPushRcvDataListener listener) {
        if (delegate != null) {
            delegate.removePushListener(listener);
        }

    }

    @Override
    public final void restartConnection() {
        if (delegate != null) {
            delegate.restartConnection();
        }

    }

    @Override
    public final void resume() {
        if (delegate != null) {
            delegate.resume();
        }

    }

    @Override
    public final void destroy() {
        // The proxy keeps its delegate reference afterwards, so later calls still reach the same
        // delegate.
        if (delegate != null) {
            delegate.destroy();
        }

    }

    @Override
    public final void release() {
        if (delegate != null) {
            delegate.release();
        }

    }

    @Override
    public final void startPush() {
        if (delegate != null) {
            delegate.startPush();
        }

    }

    @Override
    public final void stopPush() {
        // Like every void method here, a missing delegate makes this a silent no-op that raises no
        // error.
        if (delegate != null) {
            delegate.stopPush();
        }

    }

}
