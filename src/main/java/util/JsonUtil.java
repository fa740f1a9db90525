/*
 * Serializes a string-keyed map to a JSON string with the Gson that JsonUtils.getGson returns.
 */
package util;

import k50.JsonUtils;

import java.util.Map;

public class JsonUtil {

    public static String toJson(Map<String, Object> map) {
        return JsonUtils.getGson().toJson(map);
    }
}
