/*
 * Collects key-value pairs for one downloader event and sends them as pkg_download_event.
 */
package download

import com.didi.sdk.business.api.EventTracker

/** An event of the package downloader, of one kind, with its values. */
class EventBuilder {
    class Builder(private val type: Int) {
        private val values = HashMap<String, Any?>()

        fun put(key: String, value: Any?) = apply { values[key] = value }

        /**
         * type is added last, so it replaces any value put under "type". values itself is
         * untouched, so send can be called again.
         */
        fun send() = EventTracker.getInstance().trackEvent("pkg_download_event", values + ("type" to type))
    }
}
