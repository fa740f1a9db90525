/*
 * Answers per key whether a feature is on; UltronInitializer.Config carries an optional
 * implementation.
 */
package com.didi.tools.ultron.loader

/** Answers whether a loader feature is on. */
interface ToggleListener {
    fun isEnabled(key: String): Boolean
}
