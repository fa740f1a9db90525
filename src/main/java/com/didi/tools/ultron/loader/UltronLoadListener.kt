/*
 * A fun interface, so addListener accepts a Kotlin lambda; it receives the config just stored.
 */
package com.didi.tools.ultron.loader

/** Hears that the loader has started. */
fun interface UltronLoadListener {
    fun onInitFinished(config: UltronInitializer.Config)
}
