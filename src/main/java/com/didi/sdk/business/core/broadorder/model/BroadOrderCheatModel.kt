package com.didi.sdk.business.core.broadorder.model

/** How the grab button was touched, sent with a grab for the anti-cheat check. */
data class BroadOrderCheatModel(val downX: Float, val downY: Float, val downTime: Long, val upTime: Long)
