// Stand-in for the maker's router library, under the names the code writes: keeps stored values
// and routers by key, and which stores are loaded.
package com.didi.drouter.store;

import com.didi.drouter.router.fiftysevenikrgn_2;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RouterStore {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();
    private static final Map<String, fiftysevenikrgn_2> ROUTERS = new ConcurrentHashMap<>();
    private static final Set<String> LOADED = ConcurrentHashMap.newKeySet();

    /** Stores a value under a typed key. */
    public static <T> fiftysevenihcayk_2 fiftysevenpqckix(fiftysevendossjp_2<T> key, T value) {
        VALUES.put(key.name, value);
        return new fiftysevenihcayk_2(() -> VALUES.remove(key.name, value));
    }

    /** Stores a router under a key. */
    public static fiftysevenihcayk_2 fiftysevenfplqjiqsj(fiftysevenrssxyjw_2 key, fiftysevenikrgn_2 router) {
        ROUTERS.put(key.uri, router);
        return new fiftysevenihcayk_2(() -> ROUTERS.remove(key.uri, router));
    }

    /** Marks a store as loaded, or not. */
    public static void fiftysevenrssxyjw(String store, boolean loaded) {
        if (loaded) {
            LOADED.add(store);
        } else {
            LOADED.remove(store);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(fiftysevendossjp_2<T> key) {
        return (T) VALUES.get(key.name);
    }

    public static fiftysevenikrgn_2 routerFor(String key) {
        return ROUTERS.get(key);
    }

    public static boolean isLoaded(String store) {
        return LOADED.contains(store);
    }
}
