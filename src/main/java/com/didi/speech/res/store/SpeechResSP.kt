/*
 * Keeps each resource type's file under filesDir/speech_res, named by the type, plus a preferences
 * record of the paths downloaded so far. init must run before any other call, or the lateinit
 * fields throw UninitializedPropertyAccessException.
 */
package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/** Where each speech resource's file is kept: under the app's files, recorded once downloaded. */
class SpeechResSP private constructor() {
    companion object {
        val instance: SpeechResSP by lazy { SpeechResSP() }
    }

    private lateinit var preferences: SharedPreferences
    private lateinit var directory: File

    fun init(context: Context) {
        preferences = context.getSharedPreferences("speech_res", Context.MODE_PRIVATE)
        directory = File(context.filesDir, "speech_res")
    }

    fun fileFor(type: String): File = File(directory, type)

    fun markDownloaded(type: String, file: File) {
        // apply() writes to disk asynchronously; in-memory reads see the value at once.
        preferences.edit().putString(type, file.absolutePath).apply()
    }

    /**
     * A recorded path wins; otherwise the expected location is returned even when no file is there
     * yet.
     */
    private fun pathOf(type: String): String = preferences.getString(type, null) ?: fileFor(type).absolutePath

    fun getAssistantRes(type: String) = AssistantRes(type, pathOf(type))

    fun getTTSRes(type: String) = TTSRes(type, pathOf(type))
}
