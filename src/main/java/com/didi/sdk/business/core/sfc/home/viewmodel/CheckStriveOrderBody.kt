package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

// Body of the coroutine launched by SFCMatchOrderListViewModel.checkStriveOrder.
suspend fun checkStriveOrderBody(
    oid: String,
    checkResultBlock: (Boolean) -> Unit
) {
    // The outcome reaches checkResultBlock only through the callback, not a return value.
    SFCHomeBiz.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
}
