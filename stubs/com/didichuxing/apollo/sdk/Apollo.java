// Stand-in for the maker's remote-toggle SDK. Toggles come from settings made with setToggle
// (the real SDK fetches them from its server); a toggle never set has no params. Each read of a
// set toggle is logged, and a param of the wrong type is an error log, to the app's log delegate.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ILogDelegate;
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Apollo {

    private static final Map<String, IToggle> TOGGLES = new ConcurrentHashMap<>();
    private static volatile ILogDelegate logDelegate;

    /** Toggles here are settings, always loaded: the listener hears that at once. */
    public static void addCacheLoadedListener(OnCacheLoadedListener listener) {
        listener.onCacheLoaded();
    }

    public static void removeCacheLoadedListener(OnCacheLoadedListener listener) {
    }

    public static void setLogDelegate(ILogDelegate delegate) {
        logDelegate = delegate;
    }

    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        TOGGLES.put(name, new Toggle(allow, params == null ? Collections.emptyMap() : new HashMap<>(params)));
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** The toggle of that name; one that was never set is on only when {@code defaultAllow}. */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        IToggle toggle = TOGGLES.get(name);
        ILogDelegate delegate = logDelegate;
        if (toggle != null && delegate != null) {
            Map<String, Object> entries = new HashMap<>();
            entries.put("name", name);
            entries.put("allow", toggle.allow());
            delegate.saveLog(new ApolloLog(entries));
        }
        return toggle != null ? toggle : new Toggle(defaultAllow, Collections.emptyMap());
    }

    private static final class Toggle implements IToggle, IExperiment {
        private final boolean allow;
        private final Map<String, ?> params;

        Toggle(boolean allow, Map<String, ?> params) {
            this.allow = allow;
            this.params = params;
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public boolean isAllow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return this;
        }

        @Override
        public JSONObject getJsonObject() {
            try {
                return new JSONObject().put("params", new JSONObject(params));
            } catch (org.json.JSONException e) {
                return new JSONObject();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            Object value = params.get(key);
            if (value == null) {
                return defaultValue;
            }
            if (defaultValue instanceof Integer && value instanceof Number) {
                return (T) Integer.valueOf(((Number) value).intValue());
            }
            if (defaultValue instanceof Long && value instanceof Number) {
                return (T) Long.valueOf(((Number) value).longValue());
            }
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            }
            if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
                return (T) value;
            }
            ILogDelegate delegate = logDelegate;
            if (delegate != null) {
                delegate.saveErrorLog(new ApolloErrorLog("getParam", key + " is not a " + defaultValue.getClass().getSimpleName()));
            }
            return defaultValue;
        }
    }
}
