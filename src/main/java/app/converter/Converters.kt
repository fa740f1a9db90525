/*
 * Room type converters that store string lists, IpRecord lists and string-keyed maps as JSON text
 * written with Gson, then read it back through JsonHelper. Each from/to pair serves one column
 * type, and null input never comes back as null.
 */
package app.converter

import androidx.room.TypeConverter
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import k50.JsonUtils as JsonHelper
import annotations.ExportedApi

class Converters {

    companion object {

        @JvmStatic
        @ExportedApi
        @TypeConverter
        fun fromStringList(value: List<String>?): String {
            // A null list is stored as "", which is not null on reading and so is still passed to
            // JsonHelper.
            return value?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @ExportedApi
        @TypeConverter
        fun toStringList(value: String?): List<String> {
            // The anonymous TypeToken subclass keeps the List<String> element type that erasure
            // would drop, and toIpRecordList does the same for IpRecord.
            val listType = object : TypeToken<List<String>>() {}.type
            return value?.let { JsonHelper.fromJsonList<String>(value, listType) } ?: ArrayList<String>()
        }

        @JvmStatic
        @ExportedApi
        @TypeConverter
        fun fromIpRecordList(value: List<IpRecord>?): String {
            return value?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @ExportedApi
        @TypeConverter
        fun toIpRecordList(value: String?): List<IpRecord> {
            val listType = object : TypeToken<List<IpRecord>>() {}.type
            return value?.let { JsonHelper.fromJsonList<IpRecord>(value, listType) } ?: ArrayList<IpRecord>()
        }

        @JvmStatic
        @ExportedApi
        @TypeConverter
        fun fromMap(value: Map<String, Any?>?): String {
            return value?.let { Gson().toJson(it) } ?: ""
        }

        @JvmStatic
        @ExportedApi
        @TypeConverter
        fun toMap(value: String?): HashMap<String, Any> {
            // A null column gives a new empty HashMap rather than null.
            return value?.let { JsonHelper.fromJsonMap(value) } ?: HashMap<String, Any>()
        }
    }

}
