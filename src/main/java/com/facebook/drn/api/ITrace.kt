/*
 * The host supplies tracing and experiment lookups here; each getter takes a default to fall back
 * on, and hitGroup and the string getter may return null.
 */
package com.facebook.drn.api

/** What the container reports and reads its toggles through. */
interface ITrace {
    fun trace(eventId: String, attrs: Map<String, Any?>)

    fun hitGroup(toggleKey: String): String?

    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int

    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String?

    fun getApolloStatus(key: String, defaultValue: Boolean): Boolean
}
