/*
 * Wraps Gson for JSON work. A shared instance formats string sets for logging. The list and map
 * parsing helpers create their own Gson and return an empty collection when parsing throws.
 */
package k50

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

object JsonUtils {
    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun Set<String>.printMost(num:Int): String{
        // Example: a set of 5 with num 3 serializes the first 3 in iteration order, followed by
        // the total count 5.
        return if(size <= num){
            gson.toJson(this)
        }else{
            "top$num=${gson.toJson(this.toList().subList(0,num))} ... 共${size}个"
        }
    }

    @JvmStatic
    fun <T> fromJsonList(string: String?, type: Type): List<T> {
        // Null and empty input both reach Gson as null.
        val json = if (TextUtils.isEmpty(string)) null else string
        return try {
            val gson = Gson()
            gson.fromJson<List<T>>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    @JvmStatic
    fun <T> fromJsonMap(string: String?): HashMap<String, T> {
        val json = if (TextUtils.isEmpty(string)) null else string
        return try {
            val type = object : TypeToken<HashMap<String, T>>() {}.type
            val gson = Gson()
            gson.fromJson(json, type)
        } catch (e: Exception) {
            // Unlike fromJsonList, the exception is dropped without printing a stack trace.
            HashMap()
        }

    }

}
