/*
 * Hands out one store per name, making each through KVStorageFactory on its first request and
 * returning that same store on later ones.
 */
package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import storage.KVStorageFactory;

/** The app's named key-value stores, one per name, made by {@link KVStorageFactory}. */
public class StorageCenter {
    private static final StorageCenter INSTANCE = new StorageCenter();

    private final KVStorageFactory factory = new KVStorageFactory();
    private final Map<String, StorageService.Storage> storages = new ConcurrentHashMap<>();

    public static StorageCenter getInstance() {
        return INSTANCE;
    }

    public StorageService.Storage getStorage(String name) {
        // computeIfAbsent on a ConcurrentHashMap makes at most one store per name even when
        // threads race; a null name throws.
        return storages.computeIfAbsent(name, factory::create);
    }
}
