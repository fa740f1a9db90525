/*
 * Keeps the last Minsys value in a named StorageCenter store. CommonRequestCallback writes to it
 * from each answer that carries the header.
 */
package com.didi.sdk.foundation.net.biz;

import com.didi.sdk.business.api.StorageCenter;
import com.didi.sdk.business.api.StorageService;

/** The net library's stored values: the Minsys routing value the server last sent. */
public class NetKVStorage {
    private static final String KEY_MINSYS = "minsys";

    private StorageService.Storage storage() {
        // The store is looked up by name on every call, not held.
        return StorageCenter.getInstance().getStorage("net_kv_storage");
    }

    public String getMinsys() {
        // Returns null until a value has been stored.
        return storage().getString(KEY_MINSYS, null);
    }

    public void setMinsys(String minsys) {
        storage().putString(KEY_MINSYS, minsys);
    }
}
