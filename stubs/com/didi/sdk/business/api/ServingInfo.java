// Stand-in for the maker's serving SDK type: the state of the order service.
package com.didi.sdk.business.api;

public class ServingInfo {
    public enum Status {
        IDLE, SERVING
    }
}
