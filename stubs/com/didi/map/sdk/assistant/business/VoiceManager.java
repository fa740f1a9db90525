// Stand-in for the maker's voice-assistant SDK: its engine state. No speech engine or model
// download exists here; the state set last is kept, and a check-or-download has nothing to fetch.
package com.didi.map.sdk.assistant.business;

import android.content.Context;

public class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();
    public static final int STATE_RECORDING = 1;

    public int ttsType;
    private int state;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isRecording() {
        return state == STATE_RECORDING;
    }

    public void checkOrDownload(Context context, Runnable onReady) {
        onReady.run();
    }
}
