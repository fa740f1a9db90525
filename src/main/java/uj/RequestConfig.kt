/*
 * Bundles a request scene with an operation type as one immutable value.
 */
package uj

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

class RequestConfig(val requestScene: RequestScene, val operationType: OperationType)
