/*
 * Sorts an IOException into network failure or not by its class. Subclasses of the three listed
 * types count too, and null gives false.
 */
package com.sdk.address.util

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetworkUtil {
    /** Whether [e] is a network failure rather than an error the server answered with. */
    @JvmStatic
    fun isNetworkError(e: IOException?): Boolean =
        e is ConnectException || e is UnknownHostException || e is SocketTimeoutException
}
