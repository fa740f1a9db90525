// Stand-in for the maker's security SDK: keeps what the app sets it up with and hands a page it
// wants shown to the app's URL listener. Its checks and its server are not rebuilt.
package securitysdk

import android.content.Context
import securitycallbacks.LocationProvider
import securitycallbacks.UrlListener

object SecurityApi {
    var locationProvider: LocationProvider? = null
        private set
    var host: String? = null
        private set
    var style: Int = 0
        private set
    var tips: String? = null
        private set
    private var urlListener: UrlListener? = null

    @JvmStatic
    fun init(context: Context, provider: LocationProvider, url: String, style: Int) {
        locationProvider = provider
        host = url
        this.style = style
    }

    @JvmStatic
    fun setUrlListener(listener: UrlListener) {
        urlListener = listener
    }

    @JvmStatic
    fun setTips(text: String) {
        tips = text
    }

    /** The SDK asks the app to show a page. */
    @JvmStatic
    fun openUrl(url: String) {
        urlListener?.onUrl(url)
    }
}
