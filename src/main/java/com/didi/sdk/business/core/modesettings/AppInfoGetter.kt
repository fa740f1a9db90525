/*
 * Acts as a zero-argument AppInfo supplier; each invoke delegates to AppInfo.getInstance().
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.AppInfo

internal object AppInfoGetter : () -> AppInfo{
    override fun invoke(): AppInfo  = AppInfo.getInstance()
}
