/*
 * Draws an image clipped to a rounded rectangle the size of the view, caching the clip path and
 * discarding it when the radius or size changes so the next draw rebuilds it.
 */
package com.didi.map.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.hawaii.utils.DisplayUtils;

/**
 * 圆角图片
 *
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Serves as both corner radii; assigning it directly leaves any cached clipPath in place until
     * a resize or applyRadius.
     */
    public float radius = DisplayUtils.dip2px(getContext(), 4.0f);
    @Nullable
    public Path clipPath = null;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyRadius(float radius, boolean update) {
        this.radius = radius;
        // the cached clip path was built with the old radius
        this.clipPath = null;
        // With false, the new radius shows only at the next draw that happens for another reason.
        if (update) {
            this.invalidate();
        }
    }

    public void setRadius(float radius) {
        applyRadius(radius, true);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.clipPath = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Built lazily on the first draw from the measured size, then reused until applyRadius
        // or a size change clears it.
        if (clipPath == null) {
            clipPath = new Path();
            clipPath.addRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), radius, radius, Path.Direction.CW);
        }
        // The clip is set before super.onDraw so the superclass's image drawing is cut at the
        // corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
