/*
 * Reads the on-off state of privacy handling from one Apollo toggle, freshly on each call.
 */
package com.didi.sdk.foundation.net.util

import com.didichuxing.apollo.sdk.Apollo

/** Whether privacy headers and params are handled, by the toggle that the privacy strategy reads. */
object PrivacyParamsApollo {
    private const val TOGGLE = "hhdriver_request_params_control"

    /**
     * Both functions read the same toggle, so header and param handling switch on and off
     * together.
     */
    @JvmStatic
    fun isHeaderEncryptEnabled(): Boolean = Apollo.getToggle(TOGGLE).allow()

    @JvmStatic
    fun isParamEncryptEnabled(): Boolean = Apollo.getToggle(TOGGLE).allow()
}
