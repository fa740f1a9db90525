// Stand-in for the maker's push SDK: hears the push messages of one message type.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
}
