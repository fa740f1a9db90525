/*
 * A single instance, reached through get, that writes info lines to DelegatingLogger with the
 * prefix as the tag.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.logger.DelegatingLogger

/** The business modules' log. */
class BusinessLogger private constructor() {

    fun log(prefix: String, msg: String) = DelegatingLogger.getInstance().infoTagged(prefix, msg)

    companion object {
        private val INSTANCE = BusinessLogger()

        @JvmStatic
        fun get() = INSTANCE
    }
}
