/*
 * Single no-argument callback, so implementers receive no data with it.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    fun onReport()
}
