/*
 * Wire enum mapping each inner message kind to the number carried in an app push frame.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The message types that an app push frame carries in its {@code BinaryMsg.type}. */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeCommonMsgReq(1),
    kPushMessageTypeDmcMsgReq(2),
    /**
     * Number 3 tells the reader to decode the payload as DriverMsgPayReq.
     */
    kPushMessageTypeDriverMsgPayReq(3),
    kPushMessageTypeMarketingMsgReq(4);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        // The wire number, not the ordinal: kPushMessageTypeCommonMsgReq is ordinal 0 but value 1.
        return value;
    }
}
