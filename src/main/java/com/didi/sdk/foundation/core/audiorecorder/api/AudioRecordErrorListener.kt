package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Receives recording failures as a bare Int error code, with no exception.
 */
interface AudioRecordErrorListener {

    /**
     * 录音过程出现异常回调
     * @param errCode 错误码
     */
    fun onRecordError(errCode: Int)
}
