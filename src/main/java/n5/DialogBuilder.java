/*
 * Fluent builder that collects a content View and a dismiss listener, then build() creates an
 * AssistantDialog and applies whichever were set. Setters return this for chaining, and the same
 * builder can build further dialogs with the same settings.
 */
package n5;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.didi.map.sdk.assistant.AssistantDialog;

public class DialogBuilder {
    public DialogInterface.OnDismissListener dismissListener;
    public View view;

    public DialogBuilder() {}

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public AssistantDialog build(Context context) {
        AssistantDialog alertDialog = new AssistantDialog(context);
        // An unset view leaves the dialog's own content untouched.
        if(view!=null) {
            alertDialog.setContentView(view);
        }

        //设置关闭回调
        if(dismissListener!=null) {
            alertDialog.setOnDismissListener(dismissListener);
        }
        return alertDialog;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

}
