/*
 * Clears or appends to a CallStats' interceptor list and does nothing when the stats object is
 * null. `resetInterceptors` ignores its interceptor argument.
 */
package o50;

import okhttp3.Interceptor;

public class InterceptorHelper {
    public static void resetInterceptors(Interceptor interceptor, CallStats callStats) {
        if (null != callStats) {
            callStats.interceptors.clear();
        }
    }

    public static void addInterceptor(Interceptor interceptor, CallStats callStats) {
        if (null != callStats) {
            callStats.interceptors.add(interceptor);
        }
    }

}
