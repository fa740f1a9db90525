package com.didi.sdk.business.core.carstatus.api.model

import android.os.Bundle
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/** An intercept to handle, with what its dialog is shown with and who hears the face check. */
class InterceptParam(
    val model: InterceptModel?,
    val extra: Bundle? = null,
    val callback: IDiFaceVerifyResultCallback? = null
)
