/*
 * Downloads listed speech resources in the background, skipping any type already being fetched.
 * start() checks the remote switch and fetches only the types whose file under SpeechResSP is
 * missing, while download(type) fetches one listed type whether or not its file exists. Each
 * download writes a .part file, renames it onto the target and records the path with SpeechResSP,
 * whose init must have run first.
 */
package com.didi.speech.res.download

import android.content.Context
import analytics.Logger
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.tools.utils.Schedulers
import com.didi.speech.res.store.SpeechResSP
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import syrivia.ResConfig
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the speech resources that [ResConfig] lists into [SpeechResSP]'s files, one download per
 * type at a time; a relative url is under the API host.
 */
class SpeechResDownloadManager private constructor() {
    companion object {
        val instance: SpeechResDownloadManager by lazy { SpeechResDownloadManager() }
    }

    private val client = OkHttpClient()
    /**
     * Types with a download in flight, a concurrent set shared by callers and worker threads.
     */
    private val running = ConcurrentHashMap.newKeySet<String>()

    /** The files' store is set up by [com.didi.speech.res.SyriViaManager.init] before this. */
    fun init(context: Context) {
    }

    /** Fetches every listed resource whose file is missing, when the remote config allows it. */
    fun start() {
        if (!ResConfig.isDetectEnabled()) return
        ResConfig.loadResList().filter { !SpeechResSP.instance.fileFor(it.type).exists() }.forEach { download(it) }
    }

    fun download(type: String) {
        ResConfig.loadResList().firstOrNull { it.type == type }?.let { download(it) }
            ?: Logger.instance.log("$type: no such speech resource")
    }

    private fun download(model: DownloadModel) {
        // add returns false when the type is already present, so a second request for a running
        // type is dropped, not queued.
        if (!running.add(model.type)) return
        Schedulers.execute {
            val target = SpeechResSP.instance.fileFor(model.type)
            try {
                // A url starting with "http" is used as is; otherwise it resolves against the API
                // base url, so "res/a.bin" on a base path ending "/v1/" becomes "/v1/res/a.bin",
                // while a leading slash replaces the base path.
                val url = if (model.url.startsWith("http")) model.url else ApiConfig.getInstance().baseUrl.toHttpUrl().resolve(model.url).toString()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                    target.parentFile?.mkdirs()
                    // Writing the .part file first means the target appears only once complete, so
                    // start()'s exists() check does not count a half-written file.
                    val part = File(target.path + ".part")
                    part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                    part.renameTo(target)
                    SpeechResSP.instance.markDownloaded(model.type, target)
                    Logger.instance.log("${model.type}: downloaded")
                }
            } catch (e: Exception) {
                // Any failure, a non-2xx code or a bad url included, is only logged; a leftover
                // .part file is truncated by the next attempt.
                Logger.instance.log("${model.type}: download failed: ${e.message}")
            } finally {
                // Freed in every case, so a later call can retry.
                running.remove(model.type)
            }
        }
    }
}
