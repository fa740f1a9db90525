/*
 * The client is built on first access, and Kotlin's synchronized lazy gives one client to all
 * threads.
 */
package http

import okhttp3.OkHttpClient

/** The OkHttp client that the DNS module shares. */
object HttpClientHolder {
    val client: OkHttpClient by lazy { OkHttpClient() }
}
