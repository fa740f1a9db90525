package app.router;

import android.app.Application;

import androidx.annotation.NonNull;

import com.didi.drouter.router.fiftysevencxfcegtwl;
import com.didi.drouter.router.fiftysevenikrgn_2;
import com.didi.drouter.store.RouterStore;
import com.didi.drouter.store.fiftysevendossjp_2;
import com.didi.drouter.store.fiftysevenihcayk_2;
import com.didi.drouter.store.fiftysevenrssxyjw_2;

import holder.ApplicationHolder;
import service.ServiceBuilder;

/**
 * Static entry points that forward to the router store, the service builder and the application
 * holder; this class keeps no state of its own.
 */
public class RouterHost {
    
    @NonNull
    public static <T> fiftysevenihcayk_2 store(final fiftysevendossjp_2<T> key, final T value) {
        return RouterStore.fiftysevenpqckix(key, value);
    }
    
    @NonNull
    public static fiftysevenihcayk_2 storeFor(final fiftysevenrssxyjw_2 storeKey,
                                             final fiftysevenikrgn_2 router) {
        return RouterStore.fiftysevenfplqjiqsj(storeKey, router);
    }
    
    @NonNull
    public static <T> ServiceBuilder<T> builder(final Class<T> clazz) {
        return ServiceBuilder.build(clazz);
    }
    
    @NonNull
    public static fiftysevencxfcegtwl route(final String key) {
        return fiftysevencxfcegtwl.n(key);
    }
    
    public static Application getApplication() {
        return ApplicationHolder.getApplication();
    }
    
    public static void init(Application application) {
        // The application is stored before the store call, so getApplication returns it from here
        // on.
        ApplicationHolder.setApplication(application);
        RouterStore.fiftysevenrssxyjw("host", true);
    }
}
