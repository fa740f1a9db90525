/*
 * Declares a single no-argument callback that is fired for a security call event.
 */
package app.rallator

interface SecurityCallListener {
    fun onCallEvent()
}
