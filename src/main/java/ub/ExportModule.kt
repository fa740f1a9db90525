/*
 * Maps exported names to the class and reflective method that serve them, taken from methods
 * marked with ExportMethod across the given class set. The map is filled lazily by getMethodNames,
 * so the lookup methods return null until that has run at least once.
 */
package ub

import java.lang.reflect.Method
import org.json.JSONArray

class ExportModule(val ExportModuleName: String, private val clzSet: Set<Class<*>>) {
    /**
     * Keyed by exported name; a name shared by two methods keeps the last one scanned, still at
     * its first position.
     */
    private val mClzMethods: MutableMap<String, Pair<Class<*>, Method>> = LinkedHashMap()
    fun getMethodPair(methodName: String): Pair<Class<*>, Method>? {
        return mClzMethods[methodName]
    }

    fun getMethod(methodName: String): Method? {
        return mClzMethods[methodName]?.second
    }

    // Registers every method annotated with ExportMethod under each of its exported names.
    private fun collectMethods() {
        for (c in clzSet) {
            for (method in c.methods) {
                method.getAnnotation(ExportMethod::class.java)?.let {  exportNames ->
                    for (key in exportNames.value) {
                        mClzMethods[key] = Pair<Class<*>, Method>(c, method)
                    }
                }
            }
        }
    }

    fun getMethodClass(methodName: String): Class<*>? {
        return mClzMethods[methodName]?.first
    }

    fun getMethodNames(): JSONArray {
        val array = JSONArray()
        // If no annotated methods were found, every call scans the classes again.
        if (mClzMethods.isEmpty()) {
            collectMethods()
        }
        for (key in mClzMethods.keys) {
            array.put(key)
        }
        return array
    }

}
