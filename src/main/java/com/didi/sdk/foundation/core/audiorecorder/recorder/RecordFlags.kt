package com.didi.sdk.foundation.core.audiorecorder.recorder

/** The recorder's flags, made once by [com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder]. */
class RecordFlags
