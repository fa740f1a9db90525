/*
 * Declares the presenter's setup, visibility and lifecycle hooks. Status is read with getStatus,
 * or pushed to a StatusListener once one is set.
 */
package com.didi.map.sdk.assistant.orange;

import android.os.Bundle;

/** The voice assistant's presenter, as a page drives it. */
public interface OrangePresenter {
    void resetVoiceAssist();

    boolean isInitialized();

    void onCreate(Params params);

    boolean attachKeyboardView(Bundle savedInstanceState);

    void onShow();

    void onHide();

    int getStatus();

    void setStatusListener(StatusListener statusListener);

    void onPause();

    void onResume();

    void onDestroy();
}
