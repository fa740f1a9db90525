/*
 * A namespace for Callback, through which the business line supplies its type, pay host, app code
 * and channel.
 */
package com.didi.sdk.business.api;

public interface BusinessConfig {

    /** Gives the business line's settings when they are asked for. */
    interface Callback {
        int getType();

        String getPayHost();

        String getAppCode();

        String getChannel();
    }
}
