/*
 * Supplies executor pool settings from three sources: a remote Apollo toggle, a private
 * SharedPreferences file, and built-in defaults. saveToSp fetches from Apollo and writes every
 * field to the file with Editor.apply(), which is asynchronous. readFromSp later builds an
 * ExecutorConfig from the same keys, so it sees whatever the last save stored. Keys that were
 * never saved read as the default values. Both reading and fetching fall back to defaultConfig()
 * on any exception, and fetching also does so when the toggle is off.
 */
package lt

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment
import executor.log.Logger

/**
 * 线程池配置提供者
 */
object ExecutorConfigProvider {
    const val SP_CONFIG_NAME = "the_one_executors_config"
    private const val KEY_STRATEGY = "strategy"
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"

    fun saveToSp(context: Context) {
        val config = fetchFromApollo()
        Logger.info("save to sp : $config")
        val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
        sp.edit().apply {
            putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
            putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
            putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
            putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
            putBoolean(KEY_TRACE, config.trace)
            putInt(KEY_CPU_P, config.cpuPriority)
            putInt(KEY_IO_P, config.ioPriority)
            putInt(KEY_STRATEGY, config.strategy)
        }.apply()
    }

    /**
     * 从sp读取配置
     */
    fun readFromSp(context: Context): ExecutorConfig {
        return try {
            val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            // These fallback values match defaultConfig() field by field. An empty file therefore
            // yields the same config as the exception path.
            val coreOpt: Int = sp.getInt(KEY_CPU_CORE_OPT, -1)
            val ioMaxSize = sp.getInt(KEY_IO_MAX_SIZE, 128)
            val cpuCacheSize = sp.getInt(KEY_CPU_CACHE_SIZE, 128)
            val keepAliveTime = sp.getLong(KEY_KEEP_ALIVE_TIME, 15000L)
            val trace = sp.getBoolean(KEY_TRACE, false)
            val cpuPriority = sp.getInt(KEY_CPU_P, -1)
            val ioPriority = sp.getInt(KEY_IO_P, -1)
            val strategy = sp.getInt(KEY_STRATEGY, -1)

            val config = ExecutorConfig(
                coreOpt, ioMaxSize, cpuCacheSize, keepAliveTime,
                trace, cpuPriority, ioPriority, strategy
            )
            Logger.info("readFromSp: $config")
            config
        } catch (e: Exception) {
            Logger.error("getConfigSP failed ${e.message}")
            defaultConfig()
        }
    }

    /**
     * 从Apollo获取配置
     */
    fun fetchFromApollo(): ExecutorConfig {
        return try {
            val config = Apollo.getToggle("the_one_executors_config")
            if (config.allow()) {
                val e: IExperiment = config.experiment
                val coreOpt: Int = e.getParam(KEY_CPU_CORE_OPT, -1)
                // Apollo parameter names differ from the SharedPreferences keys except cpuCoreOpt,
                // trace and strategy. For example, ioMaxSize here is stored as io_max_size.
                val ioMaxSize: Int = e.getParam("ioMaxSize", 128)
                val cpuCacheSize: Int = e.getParam("cpuCacheSize", 128)
                // If the parameter comes back null, !! throws. The catch below then returns
                // defaultConfig().
                val keepAliveTime = e.getParam("keepAliveTime", 15000L)!!
                val trace: Int? = e.getParam("trace", 0)
                val cpuPriority: Int = e.getParam("cpuPriority", -1)
                val ioPriority: Int = e.getParam("ioPriority", -1)
                val strategy: Int = e.getParam("strategy", -1)

                // trace arrives as an Int. 0 gives false, while null or any other value gives
                // true; for example, 1 turns tracing on.
                val needTrace = trace == null || trace != 0
                ExecutorConfig(
                    coreOpt, ioMaxSize, cpuCacheSize, keepAliveTime,
                    needTrace, cpuPriority, ioPriority, strategy
                )
            } else {
                defaultConfig()
            }
        } catch (e: Exception) {
            Logger.error("Apollo getConfig error: ${e.message}")
            defaultConfig()
        }
    }

    fun defaultConfig() = ExecutorConfig(
        cpuCoreOpt = -1,
        ioMaxSize = 128,
        cpuCacheSize = 128,
        keepAliveTime = 15000L,
        trace = false,
        cpuPriority = -1,
        ioPriority = -1,
        strategy = -1
    )
}
