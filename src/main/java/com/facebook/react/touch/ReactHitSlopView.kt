package com.facebook.react.touch

import android.graphics.Rect

/** Views should implement this interface if they want to customize their hitSlopRect. */
public interface ReactHitSlopView {
    /**
     * Nullable, so callers must handle views that supply no rect.
     */
    public val hitSlopRect: Rect?
}
