package json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** JSON reading with Gson; text that does not parse gives null. */
object JsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJsonList(json: String, type: Type): List<T>? = try {
        gson.fromJson<List<T>>(json, type)
    } catch (e: JsonParseException) {
        null
    }

    @JvmStatic
    fun fromJsonMap(json: String): HashMap<String, Any>? = try {
        gson.fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type)
    } catch (e: JsonParseException) {
        null
    }
}
