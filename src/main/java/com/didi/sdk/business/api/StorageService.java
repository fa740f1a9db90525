/*
 * Sets the contract of a named key-value store: each value kind has a plain put, a chained put
 * that returns the store, and a get with a fallback value.
 */
package com.didi.sdk.business.api;

import android.os.Parcelable;

public interface StorageService {

    /** A named key-value store. */
    interface Storage {

        /**
         * Reports whether a write worked; notifySuccess is the method that takes it.
         */
        interface Callback {
            void onResult(boolean success);
        }

        void clear();

        void putString(String key, String value);

        /**
         * Returns the store, so writes can be strung together, as in putStringChained("a",
         * "x").putIntChained("b", 1).
         */
        Storage putStringChained(String key, String value);

        /**
         * defValue comes back when the key is absent; the other getters follow the same rule.
         */
        String getString(String key, String defValue);

        void putInt(String key, int value);

        Storage putIntChained(String key, int value);

        int getInt(String key, int defValue);

        void putLong(String key, long value);

        Storage putLongChained(String key, long value);

        long getLong(String key, long defValue);

        void putFloat(String key, float value);

        Storage putFloatChained(String key, float value);

        float getFloat(String key, float defValue);

        void putBoolean(String key, boolean value);

        Storage putBooleanChained(String key, boolean value);

        boolean getBoolean(String key, boolean defValue);

        void putObject(String key, Object value);

        Storage putObjectChained(String key, Object value);

        Object getObject(String key, Object defValue);

        void putParcelable(String key, Parcelable value);

        Storage putParcelableChained(String key, Parcelable value);

        Parcelable getParcelable(String key, Parcelable defValue);

        boolean containsKey(String key);

        void remove(String key);

        void notifySuccess(Callback callback);
    }
}
