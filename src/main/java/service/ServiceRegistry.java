/*
 * Keeps a process-wide map from each service type to its implementations, in registration order.
 * register adds an implementation at most once per type. load wraps the current list so callers
 * can take the first implementation or iterate over all of them.
 */
package service;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The implementations that the app registers for its service interfaces. */
public class ServiceRegistry {
    private static final Map<Class<?>, List<Object>> SERVICES = new ConcurrentHashMap<>();

    /** What {@link #load} finds: every implementation registered, the first one by {@link #get}. */
    public static class Loaded<T> implements Iterable<T> {
        private final List<T> services;

        Loaded(List<T> services) {
            this.services = services;
        }

        /** The first implementation registered, or null when there is none. */
        public T get() {
            return services.isEmpty() ? null : services.get(0);
        }

        @Override
        public Iterator<T> iterator() {
            return services.iterator();
        }
    }

    public static <T> void register(Class<T> type, T implementation) {
        // computeIfAbsent creates one copy-on-write list per type even under concurrent
        // registration. Iterating that list never throws when implementations are added during the
        // loop.
        List<Object> list = SERVICES.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
        // An implementation equal to one already registered for the same type is not added again.
        if (!list.contains(implementation)) {
            list.add(implementation);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Loaded<T> load(Class<T> type) {
        List<Object> list = SERVICES.get(type);
        // A type that was never registered yields an empty result whose get returns null.
        return new Loaded<>(list == null ? Collections.emptyList() : (List<T>) list);
    }
}
