package util;

import com.google.gson.Gson;

import java.util.Map;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Map<String, Object> map) {
        return GSON.toJson(map);
    }
}
