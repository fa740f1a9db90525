// Stand-in for the maker's clock library: the current time in milliseconds.
package clock

object TimeUtil {
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
