/*
 * Declares three listener shapes for signing: step-by-step sign events, a one-shot answer to a
 * status query, and a notice at the end of a flow carrying success and a channel id.
 */
package rd

/** Hears a sign: it starts, it answers (code 0 signed), it ends. */
interface SignCallback {
    fun onStart()
    fun onResult(code: Int, errMsg: String, data: String?)
    fun onFinish()
}

/** Hears a sign-status query (code 0 signed). */
interface QueryStatusCallback {
    fun onResult(code: Int, errMsg: String, data: String?)
}

/** Hears the end of a sign flow. */
interface SignListener {
    fun onSignFinished(success: Boolean, channelId: Int)
}
