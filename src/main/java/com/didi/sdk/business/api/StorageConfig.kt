package com.didi.sdk.business.api

import android.app.Application

/** How key-value stores are made: [storageType] 2 is MMKV, any other SharedPreferences. */
class StorageConfig(
    val application: Application,
    val debug: Boolean,
    val storageType: Int,
    val multiProcess: Boolean
)
