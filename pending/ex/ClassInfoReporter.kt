/*
 * Uploads class names that have not been reported before and remembers them in MMKV so later calls
 * skip them. reportClassInfo filters the incoming list against the persisted set, splits more than
 * 2000 new names into chunks, and hands each chunk to reportChunk. reportChunk encodes the chunk
 * as Base64 of gzipped bytes, uploads it, then adds it to the set and writes the set back. One set
 * instance is shared by all chunks of a call, so each write stores everything reported so far.
 * trackClassInfo is a separate timed pass-through to JvmtiCore.track.
 */
package ex

import android.util.Base64

import jvmti.core.JvmtiCore

import com.tencent.mmkv.MMKV

import dx.CoverageConfig

import fx.gzip
import fx.toClassBytes

import gx.CoverageUploader

import app.abi.CoverageLogger

import kotlin.math.min

object ClassInfoReporter {
    private const val TAG: String = "jvmti_coverage"
    // 缓存已上报的类(持久化)
    private const val REPORTED_CACHE_KEY = "reported_cache_key"

    // 最大分片上报数量
    private const val maxReportCount = 2000

    fun reportClassInfo(dataList: List<String>, mmkv: MMKV) {
        val startTime = System.currentTimeMillis()
        CoverageLogger.getInstance().log(TAG, "trace class size: ${dataList.size}")

        // 1.加载已上报的类
        val alsoReportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, LinkedHashSet())

        // 2.过滤出未上报的新类
        val needReportData = dataList.filter { it !in alsoReportedClassCache }.toHashSet()
        // toHashSet also drops duplicates within dataList, so a name listed twice is uploaded
        // once.
        CoverageLogger.getInstance().log(TAG, "needReportData size: ${needReportData.size}")

        // 3.若存在待上报数据，则上报
        if (needReportData.isNotEmpty()) {
            // 分片处理(数据超2000时分批次上报)
            if (needReportData.size > maxReportCount) {
                // Example: 4500 new names give three chunks of 2000, 2000 and 500, while exactly
                // 2000 goes to a single reportChunk call.
                val partitions = splitIntoChunks(needReportData, maxReportCount)
                partitions.forEachIndexed { index, chunk ->
                    CoverageLogger.getInstance().log(TAG, "分片上传 ---> index: ${index + 1} total: ${partitions.size}")
                    reportChunk(chunk, mmkv, alsoReportedClassCache)
                }
            } else {
                reportChunk(needReportData, mmkv, alsoReportedClassCache)
            }

        }

        val endTime = System.currentTimeMillis()
        CoverageLogger.getInstance().log(TAG, "handle and report class info cost: ${endTime - startTime} ms")
    }

    // 单个分片上报逻辑
    private fun reportChunk(data: HashSet<String>, mmkv: MMKV, alsoReportedClassCache: MutableSet<String>) {
        if (data.isNotEmpty()) {
            CoverageLogger.getInstance().log(TAG, "needReportData count: ${data.size}")
            // 将类信息字符串集合转ByteArray并信息压缩，再经Base64编码
            val byteArray = data.toClassBytes()
            val gzipByteArray = gzip(byteArray)
            val reportData = Base64.encodeToString(gzipByteArray, Base64.NO_WRAP)
            // The size is the Base64 character count divided by 1024, so 3072 characters log as
            // 3.0 KB.
            CoverageLogger.getInstance().log(TAG, "reportData（base64String） size: ${reportData.length / 1024f} KB")

            // 4.立即上报
            val map = mapOf(
                "ability_coverage_class_info" to reportData,
                "ability_coverage_compress_size" to "${reportData.length / 1024f} KB",
                "ability_coverage_version" to CoverageConfig.coverageVersion()
            )
            CoverageUploader.upload(map) // 上报

            // 5.更新已上报缓存
            alsoReportedClassCache.addAll(data)
            // The cache is persisted after every chunk, so if a later chunk's upload throws, names
            // from chunks already uploaded stay marked as reported.
            mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
        }
    }

    // 将大集合拆分为多个小分片
    private fun splitIntoChunks(classSet: HashSet<String>, limitSize: Int): List<HashSet<String>> {
        val result = mutableListOf<HashSet<String>>()
        val totalSize = classSet.size
        val numChunks = Math.ceil(totalSize.toDouble() / limitSize).toInt()
        for (i in 0 until numChunks) {
            val start = i * limitSize
            val end = min(start + limitSize, totalSize)
            // An unmodified HashSet yields the same order on every toList call, so the slices are
            // disjoint and together cover each element once.
            result.add(HashSet(classSet.toList().subList(start, end)))
        }
        return result
    }

    // 记录类信息并输出耗时
    fun trackClassInfo(dataList: List<String>) {
        val startTime = System.currentTimeMillis()
        JvmtiCore.track(dataList)
        val endTime = System.currentTimeMillis()
        CoverageLogger.getInstance().log(TAG, "track class info total cost ${(endTime - startTime)} ms")
    }
}
