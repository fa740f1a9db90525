/*
 * Single-method callback that hands back a rectangle, which may be null.
 */
package callback;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface RectCallback
{
    void onResult(@Nullable Rect rect);
}
