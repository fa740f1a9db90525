// Stand-in for the maker's voice-assistant SDK: its speech output. No speech engine runs here,
// so the text it would speak (the skip text when given, else the fail text) goes to its log.
package com.didi.map.sdk.assistant.orange;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.net.action.ActionResult;

import log.Logger;

public class Speaker {
    public static void speak(ActionResult result, int ttsType, int priority, String skipTts) {
        String text = TextUtils.isEmpty(skipTts) ? result.actionFailTts : skipTts;
        Logger.getInstance().log("Speaker", "type=" + ttsType + " priority=" + priority + " " + text);
    }
}
