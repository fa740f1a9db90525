/*
 * Merges base parameters and a request object into a new map, later keys overwriting earlier ones.
 */
package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Makes a request's parameters: the base parameters, then the fields of the request object. */
public class HttpHelper {
    private final Gson gson = new Gson();

    public Map<String, Object> buildParamMap(Map<String, String> baseParams, Object object) {
        Map<String, Object> map = new HashMap<>();
        if (baseParams != null) {
            // Base entries go in first, so a request field of the same name replaces them.
            map.putAll(baseParams);
        }
        if (object instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // Keys become strings, a null key becoming "null".
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (object != null) {
            // Gson skips null fields by default, so they add no key; an object that serializes to
            // something other than a JSON object, such as a list, throws IllegalStateException
            // here.
            JsonObject fields = gson.toJsonTree(object).getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                JsonElement value = field.getValue();
                // Numbers stay Gson numbers that keep their text, where fromJson to Object would
                // give Double and turn an int 3 into 3.0; nested objects become maps and arrays
                // lists.
                map.put(field.getKey(), value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                        ? value.getAsNumber() : gson.fromJson(value, Object.class));
            }
        }
        return map;
    }
}
