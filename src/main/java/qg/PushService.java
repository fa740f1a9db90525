/*
 * Declares the push connection service: sending messages and requests, registering listeners and
 * callbacks, and driving the connection life cycle. The ServiceInterface annotation marks the
 * interface, and PushServiceProxy obtains an implementation through ServiceRegistry and forwards
 * each call to it. Command groups the integer command ids that the send methods taking an int
 * command accept.
 */
package qg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * @desc: Push service
 */
@serviceapi.ServiceInterface
public interface PushService {

    /**
     * Push command ids.
     */
    interface Command {
        int COMMAND_0 = 0;
        int COMMAND_2 = 2;
        int COMMAND_3 = 3;
        int COMMAND_22 = 22;
        int COMMAND_35 = 35;
        int COMMAND_54 = 54;
        int COMMAND_111 = 111;
        int COMMAND_114 = 114;
        int COMMAND_202 = 202;

        int COMMAND_1 = 1;
        int COMMAND_4 = 4;
        int COMMAND_13 = 13;

        /**
         * These hex literals equal their names in decimal: 0x7D0 is 2000, 0x7D1 is 2001 and 0x7D2
         * is 2002.
         */
        int COMMAND_2000 = 0x7D0;
        int COMMAND_2001 = 0x7D1;
        int COMMAND_2002 = 0x7D2;

        int COMMAND_2050 = 2050;
        int COMMAND_2051 = 2051;

        int COMMAND_2060 = 2060;

        int COMMAND_2070 = 2070;

        int COMMAND_2071 = 2071;

        int COMMAND_2072 = 2072;

        int COMMAND_2073 = 2073;
        int COMMAND_2074 = 2074;
        int COMMAND_2075 = 2075;
        int COMMAND_2076 = 2076;

        int COMMAND_2089 = 2089;

        /**
         * Likewise 0x12D is 301, 0x12F is 303 and 0xCE4 is 3300.
         */
        int COMMAND_301 = 0x12D;
        int COMMAND_303 = 0x12F;
        int COMMAND_3300 = 0xCE4;

    }

    void setUserId(String userId);

    void setConnectionListener(@Nullable ConnectionListener listener);

    void removeConnectionListener(@Nullable ConnectionListener listener);

    void addConnectionRspListener(@Nullable IConnectionRspListener listener);

    void removeConnectionRspListener(@Nullable IConnectionRspListener listener);

    /**
     * The send methods return a BigInteger; through PushServiceProxy the result is null whenever
     * no implementation was found.
     */
    BigInteger sendMessage(MsgType protocol, Message msg);

    BigInteger sendBinaryMessage(int command, BinaryMsg msg);

    BigInteger sendRequest(int command, Message request);

    BigInteger sendRawMessage(int command, byte[] msg);

    /**
     * Listener and callback parameters are marked Nullable, so callers may pass null and
     * implementations have to tolerate it.
     */
    void addPushListener(@Nullable final AbsPushRcvDataListener listener);
    void removePushListener(@Nullable final AbsPushRcvDataListener listener);

    void addPushCallback(@Nullable PushCallback callback);
    void removePushCallback(@Nullable PushCallback callback);

    boolean isConnected();
    void handleIntent(Intent intent);
    void resume();
    void reconnect();
    void pause();
    void release();
    boolean isReady();

    void handlePushMessage(@NonNull PushMessage message);

    void initialize();

    void destroy();

    void startPush();

    void stopPush();

    void setLogEnabled(boolean enabled);

    void setHeartbeatEnabled(boolean enabled);

    void resetSession();
    void restartConnection();

    void addResponseListener(@Nullable ResponseListener<?> responseListener);

    void removeResponseListener(@Nullable ResponseListener<?> responseListener);

    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    String getClientId(Context context, String appKey);

    /**
     * Callers must handle a null status, which PushServiceProxy also returns when it has no
     * delegate.
     */
    @Nullable
    PushMessage getPushStatus();

    boolean isStarted();
}
