/*
 * Reads a field by reflection, logging and returning null on any failure.
 */
package nt

import executor.log.Logger as ExecutorLogger
import java.lang.reflect.Field

fun getFieldSafe(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    return try {
        // getDeclaredField sees only the runtime class's own fields, not inherited ones.
        val field: Field = obj.javaClass.getDeclaredField(fieldName)
        if (isPrivate) {
            field.isAccessible = true
        }
        field.get(obj)
    } catch (e: Exception) {
        ExecutorLogger.error("getFieldSafe error on " + obj + " " + fieldName)
        null
    }
}
