/*
 * Holds weak-network detection settings in milliseconds, counts and bytes. Each getter raises the
 * stored value to a floor, so a var can be set below its minimum but never read below it.
 */
package com.didiglobal.teemo

class WeakNetConfig {

    /**
     * Example: setting 500 reads back as 1000, while the backing field keeps 500.
     */
    var failedRequestRTT = 7 * 1000 // 按超时处理，失败请求的超时
        get() = field.coerceAtLeast(1 * 1000)

    //缓存用于判断的Http以及Ws请求数量
    val rttMaxCache = 30
        get() = field.coerceAtLeast(10)

    /**
     * Like rttMaxCache and transRTTCoefficient, this is a val whose initializer is above its
     * floor, so it always reads 15000.
     */
    val rttHalfLife = 15 * 1000
        get() = field.coerceAtLeast(5 * 1000)

    //传输RTT 矫正系数
    val transRTTCoefficient = 1.0
        get() = field.coerceAtLeast(0.1)

    //Http请求弱网阈值
    var httpRttThreshold = 500
        get() = field.coerceAtLeast(100)

    //Trans请求弱网阈值
    var transRttThreshold = 500
        get() = field.coerceAtLeast(100)

    //通话类型更新频率 7s
    var updateInterval = 7 * 1000
        get() = field.coerceAtLeast(1000)

    //通话类型更新弱网请求数量
    var updateRttCount = 10
        get() = field.coerceAtLeast(5)

    //通话类型更新弱网请求数量差
    var updateRttDiff = 10
        get() = field.coerceAtLeast(5)

    //鉴权状态后几秒内的弱网请求有效 10 * 1000
    var rttEffectiveTimeMax = 10 * 1000
        get() = field.coerceAtLeast(1000)

    //Http请求时的Body过滤长度 512 * 1024
    var httpRttEffectiveBodySize = 512 * 1024
        get() = field.coerceAtLeast(1024)
}
