/*
 * Returns a fixed JSON array of two resources, each with a type and a relative url.
 */
package syrivia

/** The speech resources fetched when the remote config lists none; urls are under the API host. */
object DefaultResList {
    fun defaultJson(): String =
        """[{"type":"assistant","url":"speech/res/assistant"},{"type":"tts","url":"speech/res/tts"}]"""
}
