// Stand-in for the maker's push SDK: hears the answers on the push connection.
package com.didi.sdk.tpush;

public interface IConnectionRspListener {
}
