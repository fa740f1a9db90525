/*
 * Renders a view offscreen into a new ARGB_8888 bitmap, measuring and laying it out first.
 */
package viewutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view into a bitmap, at the size it measures to. */
public class ViewBitmapUtils {
    public static Bitmap fromView(View view) {
        // An UNSPECIFIED spec puts no limit on either side, so the view takes its natural content
        // size.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // createBitmap rejects zero or negative sizes, so a view that measures empty in either
        // direction gives null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Without a layout pass the view and its children keep no bounds, and draw would paint
        // nothing.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
