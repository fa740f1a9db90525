// Stand-in for the maker's engine SDK: the ABI check's interceptor, a switch and the processes it
// exempts, both settings.
package engine

object XEngineProxy {
    class AbiInterceptor {
        @Volatile
        var enabled = false

        @Volatile
        var processes: Collection<String> = emptyList()

        fun isEnabled(): Boolean = enabled

        fun processList(): Collection<String> = processes
    }

    @JvmStatic
    val abiInterceptor = AbiInterceptor()
}
