// Stand-in for the maker's security SDK: how it asks the app to open a page or take data.
package securitycallbacks

import org.json.JSONObject

interface UrlListener {
    fun onUrl(url: String)

    fun onJson(jsonObject: JSONObject)
}
