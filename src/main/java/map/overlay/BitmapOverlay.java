/*
 * Contract for an overlay keyed by a string id, whose image can be replaced through setBitmap or
 * which can be removed.
 */
package map.overlay;

import android.graphics.Bitmap;

import com.didi.common.map.model.CustomHeadOptions;

public interface BitmapOverlay {
    String getId();

    void remove();

    /**
     * The bitmap and its CustomHeadOptions are passed together in a single call.
     */
    void setBitmap(Bitmap bitmap, CustomHeadOptions options);
}
