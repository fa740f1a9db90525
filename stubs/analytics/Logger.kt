// Stand-in for the maker's speech-resource log: lines go to Android's log while enabled.
package analytics

import android.util.Log

class Logger private constructor() {
    companion object {
        val instance: Logger by lazy { Logger() }
    }

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun log(msg: String) {
        if (enabled) Log.d("SpeechRes", msg)
    }
}
