/*
 * Static facade over the DRouter store and request builders, the ServiceBuilder factory and the
 * application holder, so callers use one class for registering, building services and routing.
 * init must run first: it stores the Application that getApplication later returns and marks the
 * "host" entry as loaded in RouterStore.
 */
package app.router;

import android.app.Application;

import androidx.annotation.NonNull;

import com.didi.drouter.router.RouterRequest;
import com.didi.drouter.router.RouterHandler;
import com.didi.drouter.store.RouterStore;
import com.didi.drouter.store.StoreKey;
import com.didi.drouter.store.Registration;
import com.didi.drouter.store.RouterKey;

import holder.ApplicationHolder;
import service.ServiceBuilder;

public class RouterHost {
    
    @NonNull
    public static <T> Registration store(final StoreKey<T> key, final T value) {
        return RouterStore.store(key, value);
    }
    
    @NonNull
    public static Registration storeFor(final RouterKey storeKey,
                                             final RouterHandler router) {
        return RouterStore.register(storeKey, router);
    }
    
    @NonNull
    public static <T> ServiceBuilder<T> builder(final Class<T> clazz) {
        return ServiceBuilder.build(clazz);
    }
    
    @NonNull
    public static RouterRequest route(final String key) {
        return RouterRequest.build(key);
    }
    
    public static Application getApplication() {
        return ApplicationHolder.getApplication();
    }
    
    /**
     * The application is stored before the loaded flag is set, so anything reacting to "host"
     * being loaded can already read it.
     */
    public static void init(Application application) {
        ApplicationHolder.setApplication(application);
        RouterStore.setLoaded("host", true);
    }
}
