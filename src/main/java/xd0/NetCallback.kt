/*
 * Receives the result of one address request, or the IOException that ended it.
 */
package xd0

import java.io.IOException

/** Hears an address request: its answer, or why it failed. */
interface NetCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(e: IOException)
}
