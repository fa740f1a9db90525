package com.didi.sdk.foundation.core.audiorecorder.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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

    /** Asks for the microphone; {@code onGranted} runs at once when it is already granted. */
    public void requestRecordPermission(FragmentActivity activity, Runnable onGranted) {
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            if (onGranted != null) {
                onGranted.run();
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        }
    }

    /** Whether the device's microphone is muted, so a recording would be silent. */
    public boolean isVolumeMute() {
        AudioManager audio = (AudioManager) ContextProvider.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);
        return audio.isMicrophoneMute();
    }
}
