/*
 * Builds named key-value stores backed either by MMKV or by SharedPreferences, choosing between
 * them by the storage type in one process-wide config. Both create overloads first make sure the
 * companion has been initialised, falling back to defaultConfig when the app never called init.
 * init stores the config and initialises MMKV only once; later calls are ignored, so the first
 * config wins.
 */
package storage

import android.app.Application
import android.os.Build
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import annotations.ExportedApi
import storagelog.StorageLog

/**
 * 存储的方式管理类
 * 按配置的存储类型使用mmkv或sp，未初始化时先用默认配置初始化
 * Android Q、R的默认配置为sp方式
 */
class KVStorageFactory : StorageFactory {

    override fun create(name: String): StorageService.Storage {
        return create(name, false)
    }

    /**
     * Reads config only after ensureInitialized, since config is lateinit and reading it before
     * init would throw.
     */
    override fun create(name: String, systemLog: Boolean): StorageService.Storage {
        ensureInitialized()
        // 存储类型 2 为 mmkv，其他为 sp
        return if (config.storageType == 2) {
            MmkvStorage(name, config.application.applicationContext, systemLog).also {
                StorageLog.log(TAG, "create MmkvStorage: $name", systemLog)
            }
        } else {
            SharedPreferencesStorage(name, config.application.applicationContext, config.multiProcess, systemLog).also {
                StorageLog.log(TAG, "create SharedPreferencesStorage: $name", systemLog)
            }
        }
    }

    companion object {

        private const val TAG = "KVStorageFactory"

        /**
         * Volatile so that the unsynchronised check in ensureInitialized sees a flag set inside
         * the synchronised init.
         */
        @Volatile
        private var mInit = false

        lateinit var config: StorageConfig

        /**
         * 初始化方法
         * @param config 配置信息
         */
        @ExportedApi
        @JvmStatic
        @Synchronized
        fun init(config: StorageConfig) {
            if (!mInit) {
                this.config = config
                MMKV.initialize(config.application.applicationContext)
                mInit = true
            }
        }

        /**
         * 默认参数配置
         * @return 默认的参数设置信息
         */
        @ExportedApi
        @JvmStatic
        fun defaultConfig(): StorageConfig {
            val application: Application = ContextProvider.getInstance().getApp()
            val debugEnable = AppInfo.getInstance().isDebuggable
            // Q and R get type 1, which create maps to SharedPreferences; every other API level,
            // older or newer, gets MMKV.
            val defaultStorageType = when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.Q, Build.VERSION_CODES.R -> 1
                else -> 2
            }
            val multiProcess = true
            return StorageConfig(application, debugEnable, defaultStorageType, multiProcess)
        }

        private fun ensureInitialized() {
            if (!mInit) {
                init(defaultConfig())
            }
        }
    }
}
