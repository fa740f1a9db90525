// Stand-in for the maker's push protocol: a message sent as raw bytes.
package com.didi.sdk.protobuf;

public class BinaryMsg {
    public byte[] payload;
}
