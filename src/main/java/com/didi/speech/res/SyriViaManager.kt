/*
 * Supplies a lazily built singleton that sets up speech resource storage and downloading, then
 * returns assistant and TTS resource records by type. init has to run first, because it prepares
 * the preference store the getters read and the download manager they call. Each getter logs how
 * long its lookup took.
 */
package com.didi.speech.res

import android.content.Context
import analytics.Logger
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import java.io.File

class SyriViaManager private constructor() {
    companion object {
        val instance: SyriViaManager by lazy {
            return@lazy SyriViaManager()
        }
    }

    private lateinit var appContext: Context
    fun init(context: Context) {
        appContext = context.applicationContext
        Logger.instance.setEnabled(true)
        SpeechResSP.instance.init(context)
        Logger.instance.log("speech res init")
        SpeechResDownloadManager.instance.init(context)
        SpeechResDownloadManager.instance.start()
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val start = System.currentTimeMillis()
        val res = SpeechResSP.instance.getAssistantRes(resType)
        // Missing resource files are fetched in the background when allowed
        if (!File(res.path).exists() && needDownload) {
            SpeechResDownloadManager.instance.download(resType)
        }
        // The elapsed time covers the store lookup, the file check and any download request.
        val end = System.currentTimeMillis()
        Logger.instance.log("${resType}: get assistant res cost:${end-start}")
        // The record comes back even when its file is missing, so its path may not exist yet.
        return res
    }

    fun getTTSRes(resType: String, needDownload: Boolean = true): TTSRes {
        val start = System.currentTimeMillis()
        // Reads the TTS record, then applies the same file check and timing as getAssistantRes.
        val res = SpeechResSP.instance.getTTSRes(resType)
        // Missing resource files are fetched in the background when allowed
        if (!File(res.path).exists() && needDownload) {
            SpeechResDownloadManager.instance.download(resType)
        }
        val end = System.currentTimeMillis()
        Logger.instance.log("${resType}: get tts res cost:${end-start}")
        return res
    }
}
