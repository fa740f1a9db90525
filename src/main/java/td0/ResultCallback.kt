/*
 * A two-path callback: either a possibly null result, or an IOException explaining the failure.
 */
package td0

import java.io.IOException

/** Hears an address action: its result, or why it failed. */
interface ResultCallback<T> {
    fun onSuccess(result: T?)
    fun onFailure(e: IOException)
}
