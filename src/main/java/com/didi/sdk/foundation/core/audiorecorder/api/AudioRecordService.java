/*
 * Serves as the process-wide entry to trip recording. It holds the recording state, forwards
 * microphone checks to the checker that init builds, and hands out the shared listener dispatcher.
 * The recording state is one nullable type string guarded by the instance lock, and start and stop
 * tell state listeners only on real transitions. init must come before the permission checks, or
 * they do nothing.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProvider;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordListenerDispatcher;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceProviderImpl;
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker;

/**
 * The app's in-trip recording service: which recording runs. The microphone and the encoding are
 * the device's.
 */
public class AudioRecordService {
    private static final AudioRecordService INSTANCE = new AudioRecordService();

    private final AudioRecordServiceProviderImpl provider = new AudioRecordServiceProviderImpl();
    /**
     * Null means idle; any non-null value means recording, whatever the type string is.
     */
    private String recordingType;

    /** Sets the service up with the app's config; the microphone checker starts listening. */
    public void init(AudioRecordServiceConfig config) {
        provider.init(config);
    }

    /** The recorder's listeners: add one here to hear its events. */
    public AudioRecordListenerDispatcher listeners() {
        return AudioRecordBizHolder.bizManagers();
    }

    /** Checks the microphone for {@code scene} without asking for it. */
    public void checkMicPermission(@MicPermissionCheckScene int scene, FragmentActivity page, MicPermissionCheckCallback callback) {
        // Before init no checker exists, so the call returns without ever calling the callback.
        MicPermissionChecker checker = provider.getMicPermissionChecker();
        if (checker != null) {
            checker.checkMicPermission(scene, page, callback);
        }
    }

    /** Asks for the microphone for {@code scene}, telling the answer however it stands. */
    public void queryMicPermission(@MicPermissionCheckScene int scene, FragmentActivity page, MicPermissionCheckCallback callback) {
        MicPermissionChecker checker = provider.getMicPermissionChecker();
        if (checker != null) {
            checker.queryMicPermission(scene, page, callback);
        }
    }

    public static AudioRecordService getInstance() {
        return INSTANCE;
    }

    /**
     * Start listeners hear only the step from idle to recording: startRecord("a") then
     * startRecord("b") notifies once and leaves type b. Listeners run while the instance lock is
     * held.
     */
    public synchronized void startRecord(String type) {
        boolean started = recordingType == null;
        recordingType = type;
        if (started) {
            AudioRecordBizHolder.bizManagers().notifyRecordStart();
        }
    }

    public synchronized void stopRecord() {
        // Stopping while idle does nothing, so repeated stops notify only once.
        if (recordingType != null) {
            recordingType = null;
            AudioRecordBizHolder.bizManagers().notifyRecordStop();
        }
    }

    public synchronized boolean isRecording() {
        return recordingType != null;
    }

    /** Asks for the microphone; {@code onGranted} runs at once when it is already granted. */
    public void requestRecordPermission(FragmentActivity activity, Runnable onGranted) {
        if (activity == null) {
            return;
        }
        // When the permission is not yet granted, the system request uses request code 0 and its
        // answer goes to the activity, so onGranted runs only in the already-granted case; a null
        // activity does nothing.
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
        // Reads the system's microphone mute switch, not the media volume.
        AudioManager audio = (AudioManager) ContextProvider.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);
        return audio.isMicrophoneMute();
    }
}
