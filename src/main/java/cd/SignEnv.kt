/*
 * Holds the running flow's parameters in a volatile field that only setParams writes; it stays
 * null until the first call.
 */
package cd

import xd.SignParamsHolder

/** The sign flow's environment: the parameters of the flow that runs. */
object SignEnv {
    @Volatile
    var params: SignParamsHolder? = null
        private set

    @JvmStatic
    fun setParams(holder: SignParamsHolder) {
        params = holder
    }
}
