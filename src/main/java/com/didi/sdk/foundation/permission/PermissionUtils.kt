/*
 * Resolves string resource ids through the app context from ContextProvider; ids of zero or below
 * give an empty string.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProvider

/**
 * 获取字符串资源，id<=0时返回空字符串
 */
internal fun Int.getStringOrEmpty() : String{
    return when {
        this <= 0 -> ""
        else -> ContextProvider.getInstance().appContext.getString(this)
    }
}
