/*
 * Parses a JSON string into an instance of the given class, creating a fresh default Gson for
 * every call.
 */
package o5;

import com.google.gson.Gson;

public class GsonUtils {
    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
