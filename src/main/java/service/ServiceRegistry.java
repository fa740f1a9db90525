package service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The implementations that the app registers for its service interfaces. */
public class ServiceRegistry {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    /** What {@link #load} finds: the implementation, or null when none is registered. */
    public static class Loaded<T> {
        private final T service;

        Loaded(T service) {
            this.service = service;
        }

        public T get() {
            return service;
        }
    }

    public static <T> void register(Class<T> type, T implementation) {
        SERVICES.put(type, implementation);
    }

    @SuppressWarnings("unchecked")
    public static <T> Loaded<T> load(Class<T> type) {
        return new Loaded<>((T) SERVICES.get(type));
    }
}
