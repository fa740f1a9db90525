/*
 * Checks exact decimal arithmetic and formatting, a Base64 text codec, and a view tree search by
 * exact class.
 */
package com.peltelin.driver.util

import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverUtilTest {
    @Test
    fun numberValuesKeepDecimalsExact() {
        // A delta of 0 demands exact results, while plain doubles give 3.3000000000000003 and
        // 0.30000000000000004 here.
        assertEquals(3.3, NumberValueUtils.multiply2(1.1, 3.0), 0.0)
        assertEquals(0.3, NumberValueUtils.add2(0.1, 0.2), 0.0)
        assertTrue(NumberValueUtils.hasExactScale("12.34", 2))
        assertFalse(NumberValueUtils.hasExactScale("12.3", 2))
        assertEquals("7.00", NumberValueUtils.formatScale("7", 2))
        // Extra digits are cut, not rounded: 1.239 becomes 1.23, not 1.24.
        assertEquals("1.23", NumberValueUtils.formatScale("1.239", 2))
        assertEquals(0.0, NumberValueUtils.parseDoubleSafe(""), 0.0)
    }

    @Test
    fun binaryTextCodecRoundTripsAndRejectsBadText() {
        val bytes = "driver:行程".toByteArray()
        val text = BinaryTextCodec.encode(bytes)
        // The output matches the MIME Base64 encoding once trimmed, so the codec's output may
        // carry surrounding whitespace.
        assertEquals(java.util.Base64.getMimeEncoder().encodeToString(bytes), text.trim())
        assertArrayEquals(bytes, BinaryTextCodec.decode(text))
        // Malformed text gives null instead of throwing.
        assertNull(BinaryTextCodec.decode("abc"))
    }

    @Test
    fun viewTreeWalkerFindsTheExactViewType() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val button = Button(context)
        val text = TextView(context)
        root.addView(LinearLayout(context).apply { addView(button); addView(text) })
        val walker = ViewTreeWalker(root)
        // Button is a TextView and is added first, yet the TextView search returns the text view,
        // so matching is by exact class.
        assertSame(text, walker.findViewByType(TextView::class.java))
        assertSame(button, walker.findViewByType(Button::class.java))
        // Only checks that printing the tree does not throw.
        walker.printTree()
    }
}
