/*
 * Wraps one shared Gson instance that reads a JSON string into the given type.
 */
package rescommon

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonParser {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)
}
