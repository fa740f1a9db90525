// Stand-in for the maker's storage-library log: an info line to the system log or the app's logger.
package storagelog

import android.util.Log
import com.didi.sdk.business.api.Logger

object StorageLog {
    @JvmStatic
    fun log(tag: String, msg: String, systemLog: Boolean) {
        if (systemLog) Log.i(tag, msg) else Logger.getInstance().info("$tag: $msg")
    }
}
