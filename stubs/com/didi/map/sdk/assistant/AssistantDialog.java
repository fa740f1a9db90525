// Stand-in for the maker's voice-assistant SDK: the assistant's plain dialog.
package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

public class AssistantDialog extends Dialog {
    public AssistantDialog(Context context) {
        super(context);
    }
}
