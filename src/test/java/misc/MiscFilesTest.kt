/*
 * Checks file helpers on the Robolectric files directory. ZipArchive writes files, byte entries
 * and paths into zips, and entries reads them back as name-to-text maps. FileMd5 and StreamUtils
 * read whole contents, CacheFiles keeps package files under its cache directories, and the Room
 * Converters round-trip lists, IP records and maps.
 */
package misc

import android.content.Context
import app.converter.Converters
import app.zip.ZipArchive
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.didiglobal.lolly.data.IpRecord
import filehash.FileMd5
import j20.CacheFiles
import j20.StreamUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.AbstractMap.SimpleEntry
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class MiscFilesTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Reads every entry of a zip into a map from entry name to its text.
     */
    private fun entries(zip: File) = ZipFile(zip).use { z ->
        z.entries().toList().associate { it.name to String(z.getInputStream(it).readBytes()) }
    }

    @Test
    fun zipArchiveWritesEntriesFilesAndPaths() {
        val log = File(app.filesDir, "log.txt").apply { writeText("line") }
        val zipped = File(app.filesDir, "a.zip")
        // A missing path is skipped without failing, and a file entry is named by its base name,
        // so the zip holds log.txt and meta.json.
        ZipArchive.zipFiles(listOf(log.path, "/missing/file"), listOf(SimpleEntry("meta.json", "{}".toByteArray())), zipped)
        assertEquals(mapOf("log.txt" to "line", "meta.json" to "{}"), entries(zipped))

        val paths = File(app.filesDir, "b.zip")
        ZipArchive.zipPaths(arrayOf(log.path), paths.path)
        assertEquals(mapOf("log.txt" to "line"), entries(paths))

        val out = ByteArrayOutputStream()
        // Entries written to a plain stream still form a valid zip with one entry.
        ZipArchive.writeEntries(listOf(SimpleEntry("x", byteArrayOf(1, 2))), out)
        val copy = File(app.filesDir, "c.zip").apply { writeBytes(out.toByteArray()) }
        assertEquals(1, ZipFile(copy).use { it.size() })
    }

    @Test
    fun md5AndStreamsReadWholeContents() {
        val file = File(app.filesDir, "abc.txt").apply { writeText("abc") }
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileMd5.computeMd5(file))
        val leadingZeros = File(app.filesDir, "d14.txt").apply { writeText("driver-14") }
        // This digest starts with zeros, so every byte must be written as two hex digits.
        assertEquals("leading zeros stay", "000ffb627292d4b10186b90bcacea3bd", FileMd5.computeMd5(leadingZeros))
        assertArrayEquals("hello".toByteArray(), StreamUtils.readBytes(ByteArrayInputStream("hello".toByteArray())))
    }

    @Test
    fun cacheFilesStayInsideTheirDirectories() {
        DownloadMgr.getInstance().init(app)
        val bean = UpdateBean.PkgsBean().apply { type = "h5"; key = "home" }
        // The cache file for type "h5" and key "home" is h5/home under the cache directory.
        assertEquals(File(CacheFiles.getCacheDir(app), "h5/home").path, CacheFiles.getCacheFile(bean).path)
        assertTrue(CacheFiles.getPkgDir(bean).path.startsWith(CacheFiles.getTempCacheDir(app)))
        try {
            // A key that climbs out with "../" must be rejected with IllegalArgumentException.
            CacheFiles.getCacheFile(UpdateBean.PkgsBean().apply { key = "../escape" })
            throw AssertionError("a key outside the cache must be refused")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun roomConvertersRoundTrip() {
        assertEquals(listOf("a", "b"), Converters.toStringList(Converters.fromStringList(listOf("a", "b"))))
        // A null list becomes an empty string, and malformed JSON becomes an empty list rather
        // than throwing.
        assertEquals("", Converters.fromStringList(null))
        assertEquals(emptyList<String>(), Converters.toStringList("not json ["))
        val record = IpRecord().apply { ip = "203.0.113.7"; ttl = 60 }
        assertEquals("203.0.113.7", Converters.toIpRecordList(Converters.fromIpRecordList(listOf(record)))[0].ip)
        assertEquals(mapOf("k" to "v"), Converters.toMap(Converters.fromMap(mapOf("k" to "v"))))
    }
}
