// Stand-in for the maker's push protocol enum: the types of push messages.
package com.didi.sdk.foundation.protobuf;

public enum MsgType {
    kMsgTypeAppPushMessageReq
}
