// Stand-in for the maker's package-download debug flag: whether the app is a debug build.
package com.didichuxing.pkg.download.debug

import com.didi.sdk.business.api.AppInfo

object DebugProperties {
    @JvmStatic
    fun isApkInDebug(): Boolean = AppInfo.getInstance().isDebuggable
}
