/*
 * Performs a blocking HTTP GET for an HttpRequest and returns an HttpResponse only for a 200
 * reply; any other status or any exception yields null. Default opens the connection, applies the
 * request's headers through HttpUtil, reads the whole body into memory and disconnects in finally.
 */
package xb

import bc.Logger
import vb.HttpRequest
import vb.HttpResponse
import zb.HttpUtil
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL

interface HttpRequestCaller {

    /**
     * Returns null when the status is not 200 or when an exception is thrown, so callers must
     * handle null as failure.
     */
    fun call(request: HttpRequest): HttpResponse?

    class Default : HttpRequestCaller {

        @JvmField
        val TAG = "HttpRequestCaller-DEFAULT"

        override fun call(request: HttpRequest): HttpResponse? {

            var connection: HttpURLConnection? = null
            var response: HttpResponse? = null
            try {

                Logger.info(TAG, "Http Request: " + request.url)
                connection = URL(request.url).openConnection() as HttpURLConnection

                // 设置请求头
                val headers = request.headers
                if (headers != null) {
                    // Headers are applied before connect(), since request properties can't be
                    // changed once an HttpURLConnection is connected.
                    HttpUtil.setHeaders(connection, headers)
                }

                connection.requestMethod = "GET"
                connection.useCaches = true
                // Both timeouts are in milliseconds: 10000 gives ten seconds to connect and ten
                // seconds per read.
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.connect()

                Logger.info(TAG, "Http Response Code: " + connection.responseCode)
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    // The body is buffered in full, so the response carries both the bytes and a
                    // fresh stream over them, and it stays readable after disconnect() runs in
                    // finally.
                    var bytes = connection.inputStream.readBytes()
                    connection.inputStream.close()

                    var stream = ByteArrayInputStream(bytes)

                    response = HttpResponse(
                            request,
                            connection.responseCode,
                            connection.responseMessage,
                            HttpUtil.generateHeadersMap(connection.headerFields),
                            stream,
                            bytes
                    )
                }
            } catch (e: Exception) {
                Logger.info(TAG, "Http Exception:************************ " + e.message)
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }

            return response
        }
    }

}
