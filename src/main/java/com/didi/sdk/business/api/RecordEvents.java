/*
 * Holds the empty Callback type, which declares no methods of its own.
 */
package com.didi.sdk.business.api;

public interface RecordEvents {

    /** Hears a recording's events. */
    interface Callback {
    }
}
