/*
 * Groups the parts of a dispatch push: the raw data, the exception it may carry and a popup title.
 */
package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider

/** The data of a dispatch DMC push. */
class DispatchDmcData {

    /**
     * hookInfo stays a string; it must be parsed to get the ExceptionInfo.
     */
    class Data {
        /** JSON of an [ExceptionInfo]. */
        var hookInfo: String? = null
    }

    class ExceptionInfo {
        var dialogInfo: DialogServiceProvider.DialogInfo? = null
    }

    class PopInfo {
        var title: String? = null
    }
}
