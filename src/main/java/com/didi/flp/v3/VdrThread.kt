/*
 * Supplies one shared dispatcher that runs VDR work on a single thread named "vdr", plus a holder
 * for the plug-in's last ephemeris path.
 */
package com.didi.flp.v3

import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import java.util.concurrent.Executors

private val vdrDispatcher = object : IThreadDispatcher {
    // A single thread means tasks run one at a time, in the order they were dispatched.
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "vdr") }

    override fun dispatch(task: Runnable) = executor.execute(task)
}

/** The thread that feeds the VDR engine, in the order things happen. */
fun vdrThreadDispatcher(): IThreadDispatcher = vdrDispatcher

/** The VDR plug-in's shared state. */
object Utils {
    /** The last ephemeris file that downloaded, or "" before one. */
    @JvmField
    var sLastSuccessEphemerisFilePath: String = ""
}
