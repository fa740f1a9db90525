/*
 * Reads the async-cache flag from private SharedPreferences on each call. It stays off until
 * something stores true under KEY_ASYNC_CACHE.
 */
package ox

import android.content.Context

/** Whether the loader may cache on its async start; a setting kept in SharedPreferences. */
object UltronAsyncConfig {
    const val SP_NAME = "ultron_async_config"
    const val KEY_ASYNC_CACHE = "async_cache_enabled"

    fun isAsyncCacheEnabled(context: Context): Boolean =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ASYNC_CACHE, false)
}
