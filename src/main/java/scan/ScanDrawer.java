/*
 * Prepares an anti-aliased, round-capped Paint scaled to the screen density of a capture activity
 * and tracks three flags: enabled, timing and animating. Enabling holds only while the activity's
 * scan controller is not paused, and disabling also clears animating. Timing records its start
 * time once per run until resetTiming clears it.
 */
package scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class ScanDrawer {
    public static final float STROKE_WIDTH_OFFSET = 0.5F;
    public long startTime;
    public final CaptureExtendActivity activity;
    public final Paint paint;
    public final float density;
    public final float strokeWidth;
    public boolean enabled;
    public boolean timing;
    public boolean animating;

    public void onDraw(Canvas canvas) {
    }

    public ScanDrawer(CaptureExtendActivity activity) {
        this.paint = new Paint();
        this.activity = activity;
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // The activity must be assigned before this line, since getContext returns it to read the
        // density.
        this.density = getContext().getResources().getDisplayMetrics().density;
        // One density-scaled pixel plus 0.5; for example, density 3.0 gives 3.5 px and density 1.0
        // gives 1.5 px.
        this.strokeWidth = (this.density * 1.0f) + 0.5f;
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    public void updateEnabled(boolean enabled) {
        if (enabled && !this.activity.getScanController().isPaused()) {
            this.enabled = true;
            return;
        }
        this.enabled = false;
        this.animating = false;
    }

    public void updateTiming(boolean timing) {
        // Calls made while already timing are ignored, so startTime keeps the first start of the
        // run, not the latest.
        if (timing && !this.timing) {
            this.timing = true;
            this.startTime = System.currentTimeMillis();
        }
    }

    public void resetTiming() {
        if (this.timing) {
            this.timing = false;
            this.startTime = 0L;
        }
    }

    public void onUpdate() {
    }

    public final void drawFrame(Canvas canvas, long now) {
    }

    public final Context getContext() {
        return this.activity;
    }
}
