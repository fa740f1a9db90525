/*
 * Decides whether a serving recording must wait for the voice-collect recorder to finish, so that
 * the two recordings never overlap, and reports the voice-collect state as a tracking event.
 * delayStartRecord returns true only when it has deferred the start by registering a finish
 * listener that later calls AudioRecordServingCacheManager.startRecord with the same type. On
 * false, the caller starts recording itself.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService

/**
 * 声音收集针对 AudioRecordServingCacheManager 的特殊处理类
 */
object VoiceCollectRecordHelper {

    fun isCheckLogicEnabled() : Boolean {
        // The toggle defaults to false, so an absent toggle turns the check logic off.
        val controlKey = "hhdriver_voice_collect_check_logic_control"
        return ToggleManager.getInstance()
            .getToggle(controlKey, false)
            .isEnabled()
    }

    /**
     * The callers pass 0 when the start is deferred and 1 when voice collection has finished.
     */
    fun reportVoiceCollectStatus(state: Int) {
        val map = HashMap<String, Any>()
        map.put("voice_collect_finished", state)
        // The recording flag is read when the event is sent, so a report made from the finish
        // listener may show 0.
        map.put("voice_collect_status", if (voicecollect.VoiceCollectRecorder.isRecording()) 1 else 0)
        EventTracker.getInstance().trackEvent("tech_voice_collect_check", map)
    }

    /**
     * 针对 serving 录音做的特殊处理
     *
     * 需求：录音先保持串行状态，不能录音重合
     * 1、onesdk 正在录音，等待录音完成之后，开始串行录音
     * 2、serving 正在录音，那么不管 onesdk 是否正在录音，立即开始 serving 录音
     *
     * 特殊情况处理如下：
     * 当 serving 未在录音 && onesdk 正在录音 && 其他条件满足之后，serving 不立即开启录音，等待 onesdk 录音完成之后再开启录音
     *
     */
    fun delayStartRecord(type: String): Boolean {

        // With the toggle off, the function always returns false and the caller starts
        // immediately.
        if (!isCheckLogicEnabled()) {
            return false
        }

        // If serving is already recording, this returns false even while voice collection runs,
        // matching rule 2 above.
        if (!AudioRecordService.getInstance().isRecording() && voicecollect.VoiceCollectRecorder.isRecording()) {
            AudioRecorderInitHelper.log(
                "AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, " +
                        "startRecord delay： $type，" +
                        "wait onesdk audio finish, then start record")

            // mark: voice_collect_finished=0, start record not has voice collect audio
            VoiceCollectRecordHelper.reportVoiceCollectStatus(0)

            // 当声音收集完成之后，那么开始录音
            voicecollect.VoiceCollectRecorder.addFinishListener {
                AudioRecorderInitHelper.log(
                    "AudioRecordServingCacheManager -> onesdk audio finished, ready start record")
                reportVoiceCollectStatus(1)
                AudioRecordServingCacheManager.startRecord(type)
            }
            // Returning true tells the caller not to start now, because the listener will start
            // recording later.
            return true
        }
        return false
    }

}
