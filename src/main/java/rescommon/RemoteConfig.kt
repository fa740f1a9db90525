/*
 * Both calls delegate to the toggle store: one reads a named switch, the other reads one of its
 * parameters with a fallback value.
 */
package rescommon

import iw.ApolloToggles

/** The speech resources' remote config: a toggle and its parameters. */
object RemoteConfig {
    fun isEnabled(name: String): Boolean = ApolloToggles.isSwitchOn(name)

    fun <T : Any> getValue(name: String, key: String, defaultValue: T): T = ApolloToggles.getParam(name, key, defaultValue)
}
