/*
 * Supplies the EventTracker as a () -> value, returning EventTracker.getInstance() per call.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.EventTracker

internal object TrackerGetter : () -> EventTracker{

    override fun invoke(): EventTracker  = EventTracker.getInstance()
}
