package com.didi.sdk.foundation.core.audiorecorder.api;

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
}
