/*
 * The single instance keeps no state. Each read of isEnable asks the platform afresh whether
 * notifications are enabled for the app.
 */
package notice

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.ContextProvider

/** Whether the driver lets the app show message notices (notifications on). */
class MessageNoticeConfig private constructor() {

    val isEnable: Boolean get() = NotificationManagerCompat.from(ContextProvider.getInstance().appContext).areNotificationsEnabled()

    companion object {
        private val INSTANCE = MessageNoticeConfig()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
