/*
 * Models the home page's marketing rewards; each Banner carries its text, its target link and its
 * tracking data.
 */
package com.didi.sdk.business.core.home.model

/** The home page's marketing rewards. */
class HomeRewardInfo {
    /**
     * Every Banner field defaults to null, so readers must handle each one being missing.
     */
    class Data {
        /** One banner: what it shows, where a click goes ("h5" or "applets") and its tracking. */
        class Banner(
            val activityId: String? = null,
            val jumpUrl: String? = null,
            val jumpUrlType: String? = null,
            val content: String? = null,
            val title: String? = null,
            val logData: Map<String, Any?>? = null,
            val clickTracks: List<String>? = null
        )
    }
}
