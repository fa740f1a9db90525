// Stand-in for the maker's router library: keeps stored values
// and routers by key, and which stores are loaded.
package com.didi.drouter.store;

import com.didi.drouter.router.RouterHandler;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RouterStore {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();
    private static final Map<String, RouterHandler> ROUTERS = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    /** Stores a value under a typed key. */
    public static <T> Registration store(StoreKey<T> key, T value) {
        VALUES.put(key.name, value);
        return new Registration(() -> VALUES.remove(key.name, value));
    }

    /** Stores a router under a key. */
    public static Registration register(RouterKey key, RouterHandler router) {
        ROUTERS.put(key.uri, router);
        return new Registration(() -> ROUTERS.remove(key.uri, router));
    }

    /** Marks a store as loaded, or not. */
    public static void setLoaded(String store, boolean loaded) {
        if (loaded) {
            LOADED.add(store);
        } else {
            LOADED.remove(store);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(StoreKey<T> key) {
        return (T) VALUES.get(key.name);
    }

    public static RouterHandler routerFor(String key) {
        return ROUTERS.get(key);
    }

    public static boolean isLoaded(String store) {
        return LOADED.contains(store);
    }
}
