/*
 * Posts a builder's notification, with the tag as the notification tag and the tag's hash as its
 * id, and reports the outcome to a NotificationCallback.
 */
package notifier

import android.app.NotificationManager
import android.content.Context
import com.didi.sdk.business.api.ContextProvider
import k70.NotificationBuilders
import k70.NotificationCallback

/** Posts the app's notifications through the notification manager. */
class NotificationPoster private constructor() {

    /** Posts [builder]'s notification under its tag and tells [callback] whether it was posted. */
    fun post(builder: NotificationBuilders.ExtendedBuilder?, callback: NotificationCallback?) {
        if (builder == null) {
            // With no builder, the callback hears not posted, with no builder and an empty tag
            // list.
            callback?.apply(false, null, emptyList())
            return
        }
        val context = ContextProvider.getInstance().appContext
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Any exception from building or notifying is caught and reported as posted false. A
        // repeat tag gives the same id and so replaces its notification.
        val posted = runCatching { manager.notify(builder.tag, builder.tag.hashCode(), builder.build()) }.isSuccess
        callback?.apply(posted, builder, listOfNotNull(builder.tag))
    }

    companion object {
        private val INSTANCE = NotificationPoster()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
