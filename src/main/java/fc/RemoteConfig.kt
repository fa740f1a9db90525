/*
 * Passes name, key and default to ApolloToggles.getParam and returns the value typed as Any, so
 * the caller must cast it.
 */
package fc

import iw.ApolloToggles

/** Remote settings, read from the toggle of [name]. */
object RemoteConfig {
    @JvmStatic
    fun getParam(name: String, key: String, default: Any): Any = ApolloToggles.getParam(name, key, default)
}
