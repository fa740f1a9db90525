/*
 * Holds the plain data shapes that the hot map uses: recommended places with their tags, and
 * dispatch centres with their distance and arrival texts. Every field defaults to null.
 */
package com.didi.sdk.business.core.hotmap.mode

/** A tag on a recommended place. */
class RecommendTag(val tagName: String? = null)

/** The places the hot map recommends. */
class RecommendListResponse {
    class RecommendItem(
        val hotTag: HotTag? = null, val distance: String? = null, val tags: List<RecommendTag>? = null
    )
    class HotTag(val text: String? = null)
}

/** The hot map: its dispatch centres. */
class XHotMapInfoResponse {
    class XHotMapInfo {
        class DispCenter(val recType: String? = null, val distDesc: String? = null, val etaDesc: String? = null)
    }
}
