/*
 * Wraps an intercept model in an InterceptParam and lets CommonInterceptProcessor handle it,
 * returning the processor's boolean as it is.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor

/** Handles an intercept that arrives for the order in service. */
object ArrivedInterceptUtil {

    fun handleIntercept(model: InterceptModel): Boolean =
        CommonInterceptProcessor.handleIntercept(InterceptParam(model))
}
