/*
 * Copies a header map onto an HttpURLConnection and folds a response's header fields into one
 * string per name.
 */
package zb

import java.net.HttpURLConnection

object HttpUtil {
    @JvmStatic
    fun setHeaders(connection: HttpURLConnection, headers: Map<String, String>) {
        // setRequestProperty replaces any earlier value under the same name, so each entry
        // overrides what was set before.
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
    }

    /** One value per header, the values of a repeated header joined by ", "; the status line dropped. */
    @JvmStatic
    fun generateHeadersMap(headerFields: Map<String?, List<String>>): Map<String, String> =
        headerFields.filterKeys { it != null }.map { (name, values) -> name!! to values.joinToString(", ") }.toMap()
}
