/*
 * Re-exports the platform's pi and e as compile-time top-level constants.
 */
package app.math

import kotlin.SinceKotlin

@SinceKotlin("1.2") const val PI: Double = Math.PI

@SinceKotlin("1.2") const val E: Double = Math.E
