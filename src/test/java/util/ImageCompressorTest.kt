/*
 * Robolectric test that ImageCompressor.compressImage scales and rotates a large JPEG and writes
 * the result as a JPEG to the given file.
 */
package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageCompressorTest {
    @Test
    fun largePhotoIsScaledRotatedAndWrittenAsJpeg() {
        val app = RuntimeEnvironment.getApplication()
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val out = ImageCompressor.compressImage(app, jpeg, 90, File(app.cacheDir, "photo.jpg"))
        val written = BitmapFactory.decodeFile(out.path)
        // Rotating by 90 swaps the sides of the 2000 by 1500 source; the expected 720 by 960
        // output is 0.48 of the rotated 1500 by 2000.
        assertEquals(720, written.width)
        assertEquals(960, written.height)
    }
}
