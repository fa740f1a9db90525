// Stand-in for the maker's hybrid WebView container: tells web links from app schemes.
package urlutil

object UrlUtils {
    @JvmStatic
    fun isUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))
}
