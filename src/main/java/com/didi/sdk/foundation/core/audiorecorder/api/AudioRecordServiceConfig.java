package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;

/** How the in-trip recording service is set up. */
public class AudioRecordServiceConfig {
    private final Context appContext;

    public AudioRecordServiceConfig(Context appContext) {
        this.appContext = appContext;
    }

    public Context getAppContext() {
        return appContext;
    }
}
