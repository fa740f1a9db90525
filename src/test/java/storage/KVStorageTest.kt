/*
 * Exercises the key-value storage layer under Robolectric. A factory reads a shared static config
 * to choose between an MMKV-backed store and a SharedPreferences-backed store. The MMKV store
 * picks up entries already kept in SharedPreferences, both under the store's own name and under
 * plain keys. The SharedPreferences store writes encoded keys and values. Every test resets the
 * factory before creating a store, because that config is process-wide and a value left by one
 * test would decide the store type for the next.
 */
package storage

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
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
class KVStorageTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The factory keeps its first config for the process; each test points it at its own app. */
    private fun useMmkv() {
        // With 2 as the third argument, the factory returns MmkvStorage, as the first test
        // asserts; with 1 it returns SharedPreferencesStorage.
        val config = StorageConfig(app, true, 2, false)
        KVStorageFactory.init(config)
        KVStorageFactory.config = config
        MMKV.initialize(app)
    }

    @Test
    fun mmkvStoreKeepsEachTypeAndMigratesSharedPreferences() {
        // This entry is written to SharedPreferences named "kv" before any MMKV store exists, so
        // the later read can only find it if that store carries the old data over.
        SharedPreferencesStorage("kv", app, false, true).putString("old", "kept")
        useMmkv()
        val storage = KVStorageFactory().create("kv")
        assertTrue(storage is MmkvStorage)
        assertEquals("kept", storage.getString("old", null))

        // Each chained put returns the storage itself, which lets five typed writes go in one
        // expression.
        storage.putStringChained("s", "v").putIntChained("i", 7).putLongChained("l", 8L)
            .putFloatChained("f", 1.5f).putBooleanChained("b", true)
        // A list written with putObject comes back equal from getObject, so a non-primitive value
        // survives the store's serialization.
        storage.putObject("o", arrayListOf("a", "b"))
        storage.putParcelable("p", Bundle().apply { putString("k", "x") })
        assertEquals("v", storage.getString("s", null))
        assertEquals(7, storage.getInt("i", 0))
        assertEquals(8L, storage.getLong("l", 0L))
        assertEquals(1.5f, storage.getFloat("f", 0f), 0f)
        assertTrue(storage.getBoolean("b", false))
        assertEquals(listOf("a", "b"), storage.getObject("o", null))
        // The stored Bundle is returned and the passed default is ignored; its "k" entry must
        // still read "x".
        assertEquals("x", (storage.getParcelable("p", Bundle()) as Bundle).getString("k"))

        // After remove, containsKey is false and reads fall back to the caller's default, so "d"
        // comes back.
        storage.remove("s")
        assertFalse(storage.containsKey("s"))
        assertEquals("d", storage.getString("s", "d"))
        val fallback = Bundle().apply { putString("k", "default") }
        // When the key is absent, the exact default instance is returned, not a copy of it.
        assertSame("a missing Parcelable gives the default", fallback, storage.getParcelable("missing", fallback))
    }

    @Test
    fun plainKeyEntryMovesToTheEncodedKeyOnRead() {
        useMmkv()
        val storage = KVStorageFactory().create("plain")
        // The MMKV store here is backed by raw preferences named "mmkv." plus the store name, so
        // this writes straight under the plain key.
        val raw = app.getSharedPreferences("mmkv.plain", Context.MODE_PRIVATE)
        // commit is used rather than apply, so the write is visible before the next read.
        raw.edit().putString("name", "driver").commit()

        // The read finds the plain key, returns its value, and moves the entry under the encoded
        // key, as the next two checks show.
        assertEquals("driver", storage.getString("name", null))
        assertFalse(raw.contains("name"))
        assertTrue(raw.contains(SharedPreferencesStorage.encodeKey("name")))
    }

    @Test
    fun otherStorageTypesMakeEncodedSharedPreferences() {
        useMmkv()
        // Replacing the config after useMmkv switches the factory to SharedPreferencesStorage for
        // this create call.
        KVStorageFactory.config = StorageConfig(app, true, 1, false)
        val storage = KVStorageFactory().create("enc") as SharedPreferencesStorage
        storage.putString("token", "secret")
        // The raw map holds neither the plain key "token" nor the plain value, so both key and
        // value are stored encoded.
        val raw = storage.getSharedPreferences().all
        assertFalse(raw.containsKey("token"))
        assertFalse(raw.containsValue("secret"))
        // Input that is not valid base64 decodes to null instead of raising an error.
        assertNull(SharedPreferencesStorage.decodeValue("not base64 ***"))
    }
}
