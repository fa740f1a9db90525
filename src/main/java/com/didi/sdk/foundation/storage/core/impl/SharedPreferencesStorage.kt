/*
 * Implements the storage service on one SharedPreferences file. Every key passes through encodeKey
 * and strings through encodeValue and decodeValue, while numbers and booleans are stored natively.
 * Objects are Java-serialized and parcelables marshalled, both into Base64 text. Every write uses
 * commit, so it blocks the calling thread until it is on disk; the chained variants do the same
 * write and return this storage.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.didi.sdk.business.api.StorageService
import logging.LogHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * A named key-value store in SharedPreferences. Keys and string values are kept Base64-encoded,
 * the form [MmkvStorage] reads after it imports a store of the same name.
 */
class SharedPreferencesStorage(
    name: String,
    context: Context,
    multiProcess: Boolean,
    private val systemLog: Boolean
) : StorageService.Storage {

    @Suppress("DEPRECATION")
    private val prefs: SharedPreferences = context.getSharedPreferences(
        name, if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE)

    fun getSharedPreferences(): SharedPreferences = prefs

    override fun clear() {
        prefs.edit().clear().commit()
    }

    override fun putString(key: String?, value: String?) {
        // A null value removes the key, since encodeValue returns null and SharedPreferences
        // treats a null string as a remove.
        prefs.edit().putString(encodeKey(key), encodeValue(value)).commit()
    }

    override fun putStringChained(key: String?, value: String?) = apply { putString(key, value) }

    /**
     * Stored text that is not valid Base64 decodes to null, so the caller gets defValue, just as
     * for a missing key.
     */
    override fun getString(key: String?, defValue: String?): String? =
        prefs.getString(encodeKey(key), null)?.let { decodeValue(it) } ?: defValue

    override fun putInt(key: String?, value: Int) {
        prefs.edit().putInt(encodeKey(key), value).commit()
    }

    override fun putIntChained(key: String?, value: Int) = apply { putInt(key, value) }

    /**
     * Only the key is encoded; numbers and booleans keep their native type, so reading one through
     * the wrong getter throws ClassCastException.
     */
    override fun getInt(key: String?, defValue: Int): Int = prefs.getInt(encodeKey(key), defValue)

    override fun putLong(key: String?, value: Long) {
        prefs.edit().putLong(encodeKey(key), value).commit()
    }

    override fun putLongChained(key: String?, value: Long) = apply { putLong(key, value) }

    override fun getLong(key: String?, defValue: Long): Long = prefs.getLong(encodeKey(key), defValue)

    override fun putFloat(key: String?, value: Float) {
        prefs.edit().putFloat(encodeKey(key), value).commit()
    }

    override fun putFloatChained(key: String?, value: Float) = apply { putFloat(key, value) }

    override fun getFloat(key: String?, defValue: Float): Float = prefs.getFloat(encodeKey(key), defValue)

    override fun putBoolean(key: String?, value: Boolean) {
        prefs.edit().putBoolean(encodeKey(key), value).commit()
    }

    override fun putBooleanChained(key: String?, value: Boolean) = apply { putBoolean(key, value) }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = prefs.getBoolean(encodeKey(key), defValue)

    /** Java-serialized, kept as Base64 text; a failure is logged and writes nothing. */
    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            // Null goes through putString and so removes the key.
            putString(key, null)
            return
        }
        try {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(value) }
            // putString encodes this Base64 text again, so getObject unwraps two layers: getString
            // removes the outer one and Base64.decode the inner one.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            // A value that is not Serializable fails here and leaves any earlier value in place.
            LogHelper.logError(TAG, "Failed to putObject($key)", e, systemLog)
        }
    }

    override fun putObjectChained(key: String?, value: Any?) = apply { putObject(key, value) }

    override fun getObject(key: String?, defValue: Any?): Any? {
        val text = getString(key, null)
        // A missing key or empty text gives defValue without any attempt to deserialize.
        if (text.isNullOrEmpty()) return defValue
        return try {
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT))).use { it.readObject() }
        } catch (e: Exception) {
            LogHelper.logError(TAG, "Failed to getObject($key)", e, systemLog)
            defValue
        }
    }

    /** Marshalled through a Parcel and kept as Base64 text; null removes the key. */
    override fun putParcelable(key: String?, value: Parcelable?) {
        if (value == null) {
            remove(key)
            return
        }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Unlike putString, this value has a single Base64 layer, so only getParcelable reads
            // it back.
            prefs.edit().putString(encodeKey(key), Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    override fun putParcelableChained(key: String?, value: Parcelable?) = apply { putParcelable(key, value) }

    /** Read back as the class of [defValue]; [defValue] when the key is missing or unreadable. */
    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        val text = prefs.getString(encodeKey(key), null) ?: return defValue
        // Without a default there is no class to read with, so a stored value is ignored and null
        // is returned.
        if (defValue == null) return null
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            // Reflection needs a public CREATOR field reachable from the default's class; if there
            // is none, the exception is caught and defValue is returned.
            val creator = defValue.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>
            creator.createFromParcel(parcel) as Parcelable
        } catch (e: Exception) {
            defValue
        } finally {
            parcel.recycle()
        }
    }

    override fun containsKey(key: String?): Boolean = prefs.contains(encodeKey(key))

    override fun remove(key: String?) {
        prefs.edit().remove(encodeKey(key)).commit()
    }

    override fun notifySuccess(callback: StorageService.Storage.Callback?) {
        // Always reports success and looks at no write; a null callback is skipped.
        callback?.onResult(true)
    }

    companion object {
        private const val TAG = "SharedPreferencesStorage"

        /**
         * Keys use the same encoding as values, so decodeValue also turns an encoded key back; for
         * example "a" becomes "YQ==".
         */
        @JvmStatic
        fun encodeKey(key: String?): String? = encodeValue(key)

        @JvmStatic
        fun encodeValue(value: String?): String? =
            value?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }

        /** The text that [encodeValue] made, or null when [value] is not such text. */
        @JvmStatic
        fun decodeValue(value: String): String? = try {
            // Base64.decode throws IllegalArgumentException on bad input, and that case becomes
            // null.
            String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
