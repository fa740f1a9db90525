/*
 * Wire enum whose values are the frame type numbers read from and written to the wire.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The frame types of the long-connection push. */
public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(256),
    kMsgTypeHhAppPushMessageReq(257);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    /**
     * The wire number, e.g. 257 for kMsgTypeHhAppPushMessageReq.
     */
    @Override
    public int getValue() {
        return value;
    }
}
