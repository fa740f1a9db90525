package app.abi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import engine.XEngineProxy
import process.ProcessInfo

fun supportedAbis(): Array<String> {
    val abis: Array<String> = Build.SUPPORTED_ABIS
    if (abis.isNotEmpty()) {
        return abis
    }

    // Fall back to the legacy CPU_ABI fields
    val CPU_ABI2 = Build.CPU_ABI2
    // An empty CPU_ABI2 is dropped so the list never holds a blank ABI.
    if (!TextUtils.isEmpty(CPU_ABI2)) {
        return arrayOf(Build.CPU_ABI, CPU_ABI2)
    }

    return arrayOf(Build.CPU_ABI)
}

fun isAbiInRange(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdkInt = Build.VERSION.SDK_INT
    // Both SDK bounds are inclusive: min 21 and max 23 match 21, 22 and 23.
    return minSdk <= sdkInt && maxSdk >= sdkInt && supportedAbis().contains(requireAbi)
}

// True only when the SDK range and ABI match, the check is enabled and this process's name is not listed.
fun isAbiUnsupported(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    if (isAbiInRange(minSdk, maxSdk, requireAbi)) {
        val interceptor = XEngineProxy.abiInterceptor

        if (interceptor.isEnabled()) {
            val abi = interceptor.processList()
            // Processes named in the interceptor's list are exempt from the unsupported verdict.
            if (!abi.contains(ProcessInfo.name())) {
                return true
            }
        }
    }
    return false
}
