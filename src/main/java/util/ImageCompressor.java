/*
 * Decodes image bytes, scales the image down when it is over a pixel budget, rotates it with
 * BitmapUtils, and writes it as a quality-75 JPEG into the given file, which is then returned.
 * Errors are printed rather than thrown, and the streams and bitmap are released in finally.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import image.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * The product of these two caps, 1080 × 720 = 777,600, is also the pixel area that triggers
     * scaling.
     */
    public final static int MAX_SHORT_SIDE = 720;
    public final static int MAX_LONG_SIDE = 1080;

    public static File compressImage(final Context context, final byte[] data, int rotation, final File photoTmpFile2) {
        FileOutputStream bos = null;
        ByteArrayOutputStream bytearrayoutputstream2 = null;


        Bitmap bitMap = null;
        try {
            // Opening the stream first creates or truncates the file, so the file exists even when
            // decoding fails.
            bos = new FileOutputStream(photoTmpFile2);

            // Undecodable data returns null here, and the getWidth call that follows then throws
            // into the catch block.
            bitMap = BitmapFactory.decodeByteArray(data, 0, data.length);

            int width = bitMap.getWidth();
            int height = bitMap.getHeight();
            // Only the total area is tested. A 1200x500 image (600,000 pixels) is left unscaled,
            // while a 1280x720 image (921,600 pixels) scales by 0.84375 to 1080x608.
            if (width * height > MAX_LONG_SIDE * MAX_SHORT_SIDE) {

                int scaledWidth;
                int scaledHeight;
                float scale;
                // Both sides are capped and the aspect ratio is kept: 4000x3000 becomes
                // 960x720. A square image counts as landscape.
                if (width >= height) {
                    scale = Math.min((float) MAX_LONG_SIDE / width, (float) MAX_SHORT_SIDE / height);
                } else {
                    scale = Math.min((float) MAX_SHORT_SIDE / width, (float) MAX_LONG_SIDE / height);
                }
                // Clamping each side to at least 1 keeps extreme aspect ratios from rounding a
                // side down to zero, which createScaledBitmap rejects.
                scaledWidth = Math.max(1, Math.round(width * scale));
                scaledHeight = Math.max(1, Math.round(height * scale));

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitMap, scaledWidth, scaledHeight, false);
                // createScaledBitmap can return the source bitmap itself, and recycling it in that
                // case would free the bitmap that is still in use.
                if (scaledBitmap != null && scaledBitmap != bitMap) {
                    bitMap.recycle();
                    bitMap = scaledBitmap;
                }
            }

            bitMap = BitmapUtils.rotate(bitMap, rotation);
            bytearrayoutputstream2 = new ByteArrayOutputStream();
            bitMap.compress(Bitmap.CompressFormat.JPEG, 75, bytearrayoutputstream2);
            bos.write(bytearrayoutputstream2.toByteArray());

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                if (bytearrayoutputstream2 != null) {
                    bytearrayoutputstream2.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // The bitmap is freed here, so the caller receives only the written file.
            if (bitMap != null && !bitMap.isRecycled()) {
                try {
                    bitMap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return photoTmpFile2;
    }


}
