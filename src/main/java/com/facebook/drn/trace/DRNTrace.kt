/*
 * Holds one process-wide ITrace behind a singleton object. Callers read it with getInstance, and
 * setTraceInstance swaps it, so any call made before an implementation is installed reaches the
 * built-in stub.
 */
package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

public object DRNTrace {
    /** No-op default used until a real implementation is installed. */
    private var sTraceInstance: ITrace = object : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any?>): Unit {}

        override fun hitGroup(toggleKey: String): String? = "null"

        override fun getApolloExperimentIntValue(
            toggleKey: String,
            paramKey: String,
            defaultValue: Int,
        ): Int = -1

        override fun getApolloExperimentStringValue(
            toggleKey: String,
            paramKey: String,
            defaultExperimentValue: String,
        ): String? = "null"

        override fun getApolloStatus(key: String, defaultValue: Boolean): Boolean = false
    }

    public fun getInstance(): ITrace = sTraceInstance

    /**
     * Replaces the shared instance, so later getInstance calls return the new one, while
     * references already fetched keep the old object.
     */
    public fun setTraceInstance(trace: ITrace) {
        sTraceInstance = trace
    }
}
