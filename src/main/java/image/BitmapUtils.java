/*
 * Rotation is skipped for any multiple of 360, including -360 and 720, and the input bitmap is
 * returned; any other angle produces a new, filtered bitmap.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

    /** The bitmap turned clockwise by {@code degrees}; the same bitmap for 0. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
