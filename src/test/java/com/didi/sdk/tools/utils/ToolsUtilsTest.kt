/*
 * Exercises the shared utility helpers under Robolectric: file I/O and name lookup, time
 * formatting, spans, colour and text extensions, and resource reads through the application
 * context. NameProvider is a stub content provider registered under the names authority, so the
 * file-name lookup has a content URI to query.
 */
package com.didi.sdk.tools.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.widget.TextView
import com.didi.sdk.foundation.tools.ExtFunctionUtil
import com.didi.sdk.tools.utils.ktx.colorToHex
import com.didi.sdk.tools.utils.ktx.formatString
import com.didi.sdk.tools.utils.ktx.parseColorOrDefault
import com.didi.sdk.tools.utils.ktx.safeToInt
import com.didi.sdk.tools.utils.ktx.setCompoundDrawableEndSize
import com.didi.sdk.tools.utils.ktx.string
import com.didi.sdk.tools.utils.ktx.toPinyin
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import textspan.PixelSizeSpan
import java.io.File
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ToolsUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Answers every query with one row whose display name is trip.amr. The other operations do
     * nothing.
     */
    class NameProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf("trip.amr", 42)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun ioUtilWritesReadsDeletesAndNamesFiles() {
        val file = File(app.filesDir, "a.txt")
        assertTrue(IOUtil.FileUtil.writeBytes("hello".toByteArray(), file.path))
        assertEquals("hello", IOUtil.readTextFile(file.path))
        // The predicate accepts the freshly written file, so it is deleted and a later read
        // returns null.
        IOUtil.FileUtil.deleteFilesIf(app.filesDir) { it > 0 }
        assertFalse(file.exists())
        assertNull(IOUtil.readTextFile(file.path))

        Robolectric.setupContentProvider(NameProvider::class.java, "names")
        assertEquals("trip.amr", IOUtil.queryFileName(app, Uri.parse("content://names/1")))
        // For a file URI the name comes back as the URI's path.
        assertEquals("/x/y.txt", IOUtil.queryFileName(app, Uri.parse("file:///x/y.txt")))
    }

    @Test
    fun timeUtilsFormatAndCompareDays() {
        // 125 000 ms is 2 min 5 s, shown as zero-padded mm:ss.
        assertEquals("02:05", TimeUtils.formatDuration(125_000))
        val gmt8 = TimeZone.getTimeZone("GMT+08:00")
        // Shifts the instant into GMT+08:00, drops the part past a whole day and shifts back. That
        // gives the GMT+08:00 midnight at or before the instant. The day checks hold only if
        // isSameDay splits days at those midnights.
        val midnight = 1_700_000_000_000L - (1_700_000_000_000L + gmt8.rawOffset) % 86_400_000L
        // 86 399 999 ms after midnight is the last millisecond of that day.
        assertTrue(TimeUtils.isSameDay(midnight, midnight + 86_399_999L))
        assertFalse(TimeUtils.isSameDay(midnight - 1, midnight))
        assertEquals("", TimeUtils.formatTime(0, null))
    }

    @Test
    fun spansColorsAndTextHelpers() {
        // Index 4 to 5 is the single 元 character, sized 30; index 0 to 4 colours 12.5.
        val text = SpannableString("12.5元").setPixelSize(4, 5, 30f).setColor(0, 4, Color.RED)
        assertEquals(1, text.getSpans(0, text.length, PixelSizeSpan::class.java).size)
        assertTrue(null.isNullOrEmpty())

        assertEquals(0x7FFF0000, ColorAlpha.withAlphaFraction(Color.RED, 0.5f))
        assertEquals(0xFFFF0000.toInt(), ColorAlpha.withAlphaValue(Color.RED, 300))
        assertEquals("#FFFF0000", Color.RED.colorToHex())
        assertEquals(Color.BLUE, "bad".parseColorOrDefault(Color.BLUE))

        // Without the full flag only the first character is converted, and blank input gives null.
        assertEquals("bei", "北京".toPinyin(false))
        assertEquals("beijing", "北京".toPinyin(true))
        assertNull("  ".toPinyin(true))
        assertEquals(12, "12".safeToInt())
        assertNull("x".safeToInt())
        // A format that can't take its argument gives null instead of throwing.
        assertNull("%d".formatString("x"))
    }

    @Test
    fun resourceHelpersReadTheAppContext() {
        assertEquals("Driver", R.string.app_name.string)
        assertEquals("", 0.string)
        // The helpers are member extensions of ExtFunctionUtil, so they are only in scope inside
        // with.
        with(ExtFunctionUtil()) {
            assertEquals("Driver", R.string.app_name.getString())
            assertEquals(Color.GREEN, null.parseColor(Color.GREEN))
        }
        val view = TextView(app)
        view.setCompoundDrawablesRelative(null, null, ColorDrawable(Color.RED), null)
        view.setCompoundDrawableEndSize(10f)
        val density = app.resources.displayMetrics.density
        // The end size is in dp: for example, 10 at a density of 2 would give a drawable 20 px
        // wide.
        assertEquals((10 * density).toInt(), view.compoundDrawablesRelative[2].bounds.width())
    }
}
