package com.didi.sdk.business.core.broadorder.model

/** An order offered to drivers; [mPullType] says how the list got it (4 the order selector). */
class BroadOrder(val oid: String? = null, var mPullType: Int = 0)
