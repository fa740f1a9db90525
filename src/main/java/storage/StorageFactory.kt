/*
 * Offers two ways to make a named key-value store, one of which also takes a systemLog flag.
 */
package storage

import com.didi.sdk.business.api.StorageService

/** Makes named key-value stores. */
interface StorageFactory {
    fun create(name: String): StorageService.Storage

    fun create(name: String, systemLog: Boolean): StorageService.Storage
}
