/*
 * Keeps one application Context in a volatile static field for code without a Context.
 */
package n5;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static volatile Context appContext;

    public static Context getContext() {
        return appContext;
    }

    /**
     * Null is ignored, so any earlier value stays; only the given Context's application Context is
     * stored.
     */
    public static void setContext(Context context) {
        if(context!=null) {
            appContext = context.getApplicationContext();
        }
    }
}
