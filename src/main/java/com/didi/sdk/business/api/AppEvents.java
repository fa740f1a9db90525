/*
 * A namespace for the Listener marker interface, which declares no methods.
 */
package com.didi.sdk.business.api;

public interface AppEvents {
    interface Listener {
    }
}
