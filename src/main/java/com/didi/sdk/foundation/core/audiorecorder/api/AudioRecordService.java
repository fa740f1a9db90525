package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.media.AudioManager;

import com.didi.sdk.business.api.ContextProvider;

/**
 * The app's in-trip recording service: which recording runs. The microphone and the encoding are
 * the device's.
 */
public class AudioRecordService {
    private static final AudioRecordService INSTANCE = new AudioRecordService();

    private String recordingType;

    public static AudioRecordService getInstance() {
        return INSTANCE;
    }

    public synchronized void startRecord(String type) {
        recordingType = type;
    }

    public synchronized void stopRecord() {
        recordingType = null;
    }

    public synchronized boolean isRecording() {
        return recordingType != null;
    }

    /** Whether the device's microphone is muted, so a recording would be silent. */
    public boolean isVolumeMute() {
        AudioManager audio = (AudioManager) ContextProvider.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);
        return audio.isMicrophoneMute();
    }
}
