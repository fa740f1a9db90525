package com.didi.sdk.tools.utils

import android.os.CountDownTimer

/** A countdown of [millisInFuture] that ticks every [countDownInterval] ms on the main thread. */
abstract class CountDownTask(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval)
