/*
 * Passes name, key and default straight to ApolloToggles.getParam and returns its answer as a
 * String.
 */
package config

import iw.ApolloToggles

/** Remote settings, read from the toggle of [name]. */
object ConfigHolder {
    @JvmStatic
    fun getString(name: String, key: String, default: String): String = ApolloToggles.getParam(name, key, default)
}
