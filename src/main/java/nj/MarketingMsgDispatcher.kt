/*
 * Turns marketing HomeMsgs into auto-cancelling notifications on one default-importance channel.
 * When a message's card or action button is clicked, it opens the matching link through the page
 * resolver.
 */
package nj

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** Shows marketing messages and opens what their cards and buttons point at. */
object MarketingMsgDispatcher {

    private const val CHANNEL_ID = "marketing"

    /** A pushed message: shown as a notification. */
    fun dispatch(msg: HomeMsg) {
        val context = ContextProvider.getInstance().appContext
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists adds no second channel, so this can
        // run for every message. NotificationChannel needs Android 8 or later.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(msg.mTitle)
            .setContentText(msg.mText)
            .setAutoCancel(true)
            .build()
        // The id comes from the title plus the text, so a repeat of the same message replaces its
        // notification instead of adding another.
        manager.notify((msg.mTitle + msg.mText).hashCode(), notification)
    }

    /** A click: type 1 opens the button's link, the others the card's. */
    fun dispatch(context: Context, msg: HomeMsg, type: Int) {
        val url = if (type == 1) msg.mActionButton?.mUrl else msg.mJumpUrl
        // A null or empty link opens nothing.
        if (!url.isNullOrEmpty()) {
            PageTypeResolver.getInstance().openPage(context, url)
        }
    }
}
