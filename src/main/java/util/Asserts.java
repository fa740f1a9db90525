/*
 * Logs a failed condition as an error under the Asserts tag and never throws, so execution always
 * continues.
 */
package util;

import android.util.Log;

public class Asserts {

    /** Logs {@code message} as an error when {@code condition} does not hold. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            Log.e("Asserts", message);
        }
    }
}
