/*
 * There is one eager instance, and language is read from the default Locale on each access, so it
 * follows locale changes.
 */
package language

import java.util.Locale

/** The app's language, as a tag such as "zh-CN". */
class LanguageManager private constructor() {

    val language: String get() = Locale.getDefault().toLanguageTag()

    companion object {
        private val INSTANCE = LanguageManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
