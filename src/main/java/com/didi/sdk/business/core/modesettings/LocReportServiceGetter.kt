/*
 * Wraps LocationReportBusinessService.getInstance() as a function object, so callers expecting a
 * () -> LocationReportBusinessService can take it; no result is stored.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService

internal object LocReportServiceGetter : () -> LocationReportBusinessService{

    override fun invoke(): LocationReportBusinessService {
        return LocationReportBusinessService.getInstance()
    }
}
