/*
 * Periodically overwrites the stored timestamp with the current time in seconds. The stored value
 * therefore stays within about one interval of the last moment the polling ran. The schedule is
 * started once per process, on the first startTimer call.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.Logger
import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * 被强杀恢复接驾态信息值更新
 */
object RecoverReportTimer {

    /**
     * It is set once and never reset, so later calls only log.
     */
    private val initFlag = AtomicBoolean(false)

    private val refreshRunnable = object : Runnable {
        override fun run() {
            val lastTime = System.currentTimeMillis() / 1000
            RecoverReportStorage.setLastKillTimestamp(lastTime)
            Logger.getInstance().info(
                    RecoverReportManager.TAG, "更新本地时间戳（轮询）：lastTime = $lastTime")
        }
    }

    /**
     * 开始轮询更新时间戳，只启动一次
     */
    fun startTimer() {
        if (initFlag.get()) {
            Logger.getInstance().info(RecoverReportManager.TAG, "already init")
            return
        }
        initFlag.set(true)
        Logger.getInstance().info(RecoverReportManager.TAG, "startTimer")
        // The interval is at least 15 seconds. A configured 5 gives 15000 ms, and a configured 30
        // gives 30000 ms.
        val refreshInterval = max(15, RecoverReportConfig.pollIntervalSeconds()) * 1000L
        Schedulers.scheduleAtFixedRate(refreshRunnable, 0, refreshInterval)
    }
}
