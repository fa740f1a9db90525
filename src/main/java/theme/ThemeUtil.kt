/*
 * A process-wide flag kept in a volatile field, so a change is seen at once by every thread.
 */
package theme

/** Whether the app shows its new visual style; a setting, off unless switched on. */
object ThemeUtil {
    @Volatile
    private var newStyle = false

    @JvmStatic
    fun isNewStyle(): Boolean = newStyle

    @JvmStatic
    fun setNewStyle(enabled: Boolean) {
        newStyle = enabled
    }
}
