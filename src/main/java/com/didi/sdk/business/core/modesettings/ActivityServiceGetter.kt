/*
 * Acts as a () -> ActivityService supplier, calling ActivityService.getInstance() on every
 * invocation.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.ActivityService

internal object ActivityServiceGetter : () -> ActivityService{
    override fun invoke(): ActivityService = ActivityService.getInstance()
}
