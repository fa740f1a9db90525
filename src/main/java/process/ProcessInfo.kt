/*
 * Gives the current process's name. On the older path it trims the NUL padding and spaces from the
 * cmdline file, and it gives null if the read throws.
 */
package process

import android.app.Application
import android.os.Build
import java.io.File

/** Facts of this process. */
object ProcessInfo {
    /** This process's name; read from /proc before Android 9. */
    @JvmStatic
    fun name(): String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ') }.getOrNull()
    }
}
