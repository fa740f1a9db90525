// Stand-in for React Native's touch-intercept listener, the one type the project's copy of
// ReactInterceptingViewGroup needs.
package com.facebook.react.touch

import android.view.MotionEvent
import android.view.ViewGroup

fun interface OnInterceptTouchEventListener {
    fun onInterceptTouchEvent(view: ViewGroup, event: MotionEvent): Boolean
}
