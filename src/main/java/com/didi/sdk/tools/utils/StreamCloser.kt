/*
 * Forwards to StreamUtils.closeQuietly and returns its argument unchanged, so a caller can close
 * and pass on a stream in one expression.
 */
package com.didi.sdk.tools.utils

import j20.StreamUtils
import java.io.Closeable

object StreamCloser {
    /** Closes without throwing and hands the same object back. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?): Closeable? {
        StreamUtils.closeQuietly(closeable)
        return closeable
    }
}
