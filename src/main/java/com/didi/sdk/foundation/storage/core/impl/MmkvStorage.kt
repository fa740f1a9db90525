/*
 * Keeps key-value data in a named MMKV instance opened in multi-process mode, after first
 * importing and then clearing any SharedPreferences store of the same name. Every write goes under
 * SharedPreferencesStorage.encodeKey(key). Reads look at that encoded key first and fall back to
 * the raw key, so entries in the plain form stay readable. Strings also pass through
 * encodeValue/decodeValue, and objects are stored as Base64 text of Java serialization through the
 * string path.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.tools.utils.StreamCloser
import com.didichuxing.foundation.util.TypeResolver
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Type
import logging.LogHelper

class MmkvStorage(name: String, context: Context, private val systemLog: Boolean) : StorageService.Storage {

    private val mStorage: MMKV

    /**
     * Migration runs on every construction, right after the instance is opened, so the MMKV store
     * holds the imported entries before any getter runs.
     */
    init {
        mStorage = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
        migrateFromSharedPreferences(mStorage, name, context)
    }

    // Imports the old SharedPreferences data into MMKV and clears the old store.
    private fun migrateFromSharedPreferences(mmkv: MMKV, name: String, context: Context) {
        // The import happens before clear(), so the next construction finds the old store empty
        // and imports nothing again.
        val failRestStorage = SharedPreferencesStorage(name, context, false, systemLog)
        mmkv.importFromSharedPreferences(failRestStorage.getSharedPreferences())
        failRestStorage.clear()
    }

    public override fun clear() {
        mStorage.clear()
    }

    public override fun putString(key: String?, value: String?) {
        // Both key and value are encoded, so a raw MMKV read of this entry returns the encoded
        // form; getString decodes it.
        mStorage.putString(SharedPreferencesStorage.encodeKey(key), SharedPreferencesStorage.encodeValue(value))
    }

    public override fun putStringChained(key: String?, value: String?): StorageService.Storage {
        putString(key, value)
        return this
    }

    public override fun getString(key: String?, defValue: String?): String? {
        var result = defValue
        val encodedKey = SharedPreferencesStorage.encodeKey(key)
        // containsKey applies encodeKey to its argument and also tests the argument unchanged;
        // that second test is what finds the already encoded key here.
        if (containsKey(encodedKey)) {
            val encode = mStorage.getString(encodedKey, null)
            // A stored entry that is null or fails to decode leaves the result at defValue.
            if (encode != null) {
                val decoded = SharedPreferencesStorage.decodeValue(encode)
                if (decoded != null) {
                    result = decoded
                }
            }
        } else if (containsKey(key)) {
            // Value stored under the plain key: move it to the encoded key.
            val value = mStorage.getString(key, null)
            // remove deletes both the plain and encoded entries, and putString then rewrites the
            // value under the encoded key, so the next read takes the first branch.
            remove(key)
            putString(key, value)
            if (value != null) {
                result = value
            }
        }
        return result
    }

    public override fun putInt(key: String?, value: Int) {
        mStorage.putInt(SharedPreferencesStorage.encodeKey(key), value)
    }

    public override fun putIntChained(key: String?, value: Int): StorageService.Storage {
        putInt(key, value)
        return this
    }

    public override fun getInt(key: String?, defValue: Int): Int {
        // The plain-key read becomes the default of the encoded-key read. If only the plain key
        // holds 5, the result is 5; if neither key exists, it is defValue. Unlike getString, no
        // entry is moved.
        return mStorage.getInt(SharedPreferencesStorage.encodeKey(key), mStorage.getInt(key, defValue))
    }

    public override fun putLong(key: String?, value: Long) {
        mStorage.putLong(SharedPreferencesStorage.encodeKey(key), value)
    }

    public override fun putLongChained(key: String?, value: Long): StorageService.Storage {
        putLong(key, value)
        return this
    }

    public override fun getLong(key: String?, defValue: Long): Long {
        // Same nested fallback as getInt: encoded key, then plain key, then defValue, with no
        // entry moved.
        return mStorage.getLong(SharedPreferencesStorage.encodeKey(key), mStorage.getLong(key, defValue))
    }

    public override fun putFloat(key: String?, value: Float) {
        mStorage.putFloat(SharedPreferencesStorage.encodeKey(key), value)
    }

    public override fun putFloatChained(key: String?, value: Float): StorageService.Storage {
        putFloat(key, value)
        return this
    }

    public override fun getFloat(key: String?, defValue: Float): Float {
        // Same nested fallback as getInt, without moving the entry.
        return mStorage.getFloat(SharedPreferencesStorage.encodeKey(key), mStorage.getFloat(key, defValue))
    }

    public override fun putBoolean(key: String?, value: Boolean) {
        mStorage.putBoolean(SharedPreferencesStorage.encodeKey(key), value)
    }

    public override fun putBooleanChained(key: String?, value: Boolean): StorageService.Storage {
        putBoolean(key, value)
        return this
    }

    public override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // Same nested fallback as getInt, without moving the entry.
        return mStorage.getBoolean(SharedPreferencesStorage.encodeKey(key), mStorage.getBoolean(key, defValue))
    }

    public override fun putObject(key: String?, value: Any?) {
        // A null object goes through putString with a null value rather than being serialized.
        if (value == null) {
            putString(key, null)
            return
        }
        var baos: ByteArrayOutputStream? = null
        var oos: ObjectOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            oos = ObjectOutputStream(baos)
            // writeObject throws for a value that is not Serializable; the catch below logs it and
            // nothing is stored.
            oos.writeObject(value)
            oos.flush()
            // The Base64.DEFAULT text then goes through putString, so its value is also passed
            // through encodeValue and its key through encodeKey.
            val str = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            putString(key, str)
        } catch (e: Exception) {
            LogHelper.logError(TAG, "MmkvStorage Failed to putObject(\$key)", e, systemLog)
        } finally {
            StreamCloser.closeQuietly(baos)
            StreamCloser.closeQuietly(oos)
        }
    }

    public override fun putObjectChained(key: String?, value: Any?): StorageService.Storage {
        putObject(key, value)
        return this
    }

    override fun getObject(key: String?, defValue: Any?): Any? {
        var ois: ObjectInputStream? = null
        try {
            val str = getString(key, null)
            // A missing key, a null string or an empty string all yield defValue without any
            // decoding.
            if (TextUtils.isEmpty(str)) {
                return defValue
            }
            // Malformed Base64, or bytes that are not a Java serialization stream, throw here or
            // in readObject; the error is logged and the final return gives defValue.
            val bytes = Base64.decode(str, Base64.DEFAULT)
            if (null == bytes) {
                return defValue
            }
            ois = ObjectInputStream(ByteArrayInputStream(bytes))
            return ois.readObject()
        } catch (e: Exception) {
            LogHelper.logError(TAG, "Failed to getObject(\$key)", e, systemLog)
        } finally {
            StreamCloser.closeQuietly(ois)
        }
        return defValue
    }

    public override fun putParcelable(key: String?, value: Parcelable?) {
        if (null != value) {
            mStorage.encode(SharedPreferencesStorage.encodeKey(key), value)
        } else {
            // Null removes only the encoded key; a value under the plain key stays readable by
            // getParcelable.
            mStorage.remove(SharedPreferencesStorage.encodeKey(key))
        }
    }

    public override fun putParcelableChained(key: String?, value: Parcelable?): StorageService.Storage {
        putParcelable(key, value)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    public override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // The class passed to decodeParcelable comes from defValue's type, so defValue decides
        // which Parcelable class is read back.
        val type: Type = TypeResolver.resolveType(defValue)
        val encodedKey = SharedPreferencesStorage.encodeKey(key)
        // The encoded key is checked before the plain key, matching the other getters. If neither
        // exists, the result is defValue.
        if (mStorage.containsKey(encodedKey)) {
            return mStorage.decodeParcelable(encodedKey, TypeResolver.getRawType(type) as Class<out Parcelable?>) ?: defValue
        } else if (mStorage.containsKey(key)) {
            return mStorage.decodeParcelable(key, TypeResolver.getRawType(type) as Class<out Parcelable?>) ?: defValue
        }
        return defValue
    }

    public override fun containsKey(key: String?): Boolean {
        // True when either the encoded or the plain form of the key exists.
        return mStorage.contains(SharedPreferencesStorage.encodeKey(key)) || mStorage.contains(key)
    }

    public override fun remove(key: String?) {
        // Both forms are removed and committed in one chain, so neither can be read back
        // afterward.
        mStorage.remove(key).remove(SharedPreferencesStorage.encodeKey(key)).commit()
    }

    override fun notifySuccess(callback: StorageService.Storage.Callback?) {
        // No pending work is tracked, so the callback gets true at once; a null callback is
        // skipped.
        callback?.onResult(true)
    }

    companion object {
        private const val TAG = "MmkvStorage"
    }
}
