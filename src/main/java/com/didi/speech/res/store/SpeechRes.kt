package com.didi.speech.res.store

/** The file of an assistant speech resource. */
data class AssistantRes(val type: String, val path: String)

/** The file of a text-to-speech resource. */
data class TTSRes(val type: String, val path: String)
