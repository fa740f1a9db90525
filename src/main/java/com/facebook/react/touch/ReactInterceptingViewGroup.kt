/*
 * Lets a view group take an OnInterceptTouchEventListener through one setter.
 */
package com.facebook.react.touch

public interface ReactInterceptingViewGroup {
    public fun setOnInterceptTouchEventListener(
        listener: com.facebook.react.touch.OnInterceptTouchEventListener,
    ): Unit
}
