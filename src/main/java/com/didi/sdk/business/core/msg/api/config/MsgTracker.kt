/*
 * Forwards tracking events to a pluggable delegate; until trackDelegate is set, track calls are
 * silently dropped.
 */
package com.didi.sdk.business.core.msg.api.config

object MsgTracker {
    var trackDelegate: Delegate? = null

    fun track(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, params)
    }

    interface Delegate {
        fun track(name: String, params: MutableMap<String, Any?>?)
    }
}
