/*
 * Keeps one config provider per name in a shared static map, creating the concrete implementation
 * on first request. Creation happens under a lock, so concurrent callers get the same object. The
 * one-argument lookup keys by package name, so every context of one app shares a provider.
 */
package v90;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import t90.ConfigApi;
import t90.ConfigOptions;
import w90.ConfigProviderImpl;

@Deprecated
public abstract class ConfigProvider implements ConfigApi {
    public static final Map<String, ConfigProvider> INSTANCES = new HashMap<>();
    public static final Object LOCK = new Object();

    public abstract void bindConfig(ConfigOptions options);

    public abstract void setOption(String key, String value);

    public abstract void setSource(ConfigSource configSource);

    public abstract void onStreamReady(InputStream inputStream);

    /**
     * Every read and insert of INSTANCES happens inside LOCK, so two threads asking for an unseen
     * name cannot each build a provider and overwrite the other's entry.
     */
    public static ConfigProvider getInstance(Context context, String name) {
        ConfigProvider configProvider;
        synchronized (LOCK) {
            Map<String, ConfigProvider> map = INSTANCES;
            configProvider = map.get(name);
            if (configProvider == null) {
                configProvider = new ConfigProviderImpl(context, name);
                map.put(name, configProvider);
            }
        }
        return configProvider;
    }

    public static ConfigProvider getInstance(Context context) {
        // Prefers the application context and falls back to the given one when it is null; the
        // package name of whichever is kept becomes the map key.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return getInstance(context, context.getPackageName());
    }
}
