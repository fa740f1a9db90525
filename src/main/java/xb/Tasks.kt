/*
 * Posts tasks to the main thread after a delay in any TimeUnit, converting it to milliseconds for
 * the Handler.
 */
package xb

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/** Where the app's short tasks run. */
object Tasks {

    @JvmField
    val main = MainTasks()

    class MainTasks {
        private val handler = Handler(Looper.getMainLooper())

        fun postDelayed(task: Runnable, delay: Long, unit: TimeUnit) {
            handler.postDelayed(task, unit.toMillis(delay))
        }
    }
}
