/*
 * Reads the remote toggle hh_extend_record at each call and keeps no cached value.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import iw.ApolloToggles

/** Whether recording goes on after going offline while a recording is kept (toggle "hh_extend_record"). */
object ExtendRecordControlApollo {
    @JvmStatic
    fun isExtendRecordEnabled(): Boolean = ApolloToggles.isSwitchOn("hh_extend_record")
}
