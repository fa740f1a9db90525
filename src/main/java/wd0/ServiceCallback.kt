/*
 * Defines the address service's result envelope, whose defaults of errno 0 and no message mean
 * success, and its success-or-failure callback.
 */
package wd0

import java.io.IOException

/** The answer envelope of the address service. */
class ServiceResult(@JvmField val errno: Int = 0, @JvmField val errmsg: String? = null)

/** Hears an address-service call: its result, or why it failed (a failed request or errno not 0). */
interface ServiceCallback {
    fun onSuccess(serviceResult: ServiceResult)
    fun onFailure(e: IOException)
}
