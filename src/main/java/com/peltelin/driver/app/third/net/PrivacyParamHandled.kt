/*
 * Plain mutable fields that Gson fills; any section or list missing from the JSON stays null, so
 * readers must check for it.
 */
package com.peltelin.driver.app.third.net

/**
 * One URL's privacy config, read with Gson: [appendData] names the headers and params to add,
 * [checkData] those that the net code treats as handled.
 */
class PrivacyParamHandled {
    var appendData: Keys? = null
    var checkData: Keys? = null

    class Keys {
        var headers: List<String>? = null
        var params: List<String>? = null
    }
}
