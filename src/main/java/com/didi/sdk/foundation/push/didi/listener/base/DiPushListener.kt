package com.didi.sdk.foundation.push.didi.listener.base

/** A push listener that the push center registers at attach (see `DiPushCenter.addStaticListeners`). */
interface DiPushListener
