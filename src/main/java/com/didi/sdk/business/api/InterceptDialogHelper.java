package com.didi.sdk.business.api;

import android.app.Activity;
import android.os.Bundle;

/** Shows the dialog of an intercept. */
public class InterceptDialogHelper {
    private static final InterceptDialogHelper INSTANCE = new InterceptDialogHelper();

    public static InterceptDialogHelper getInstance() {
        return INSTANCE;
    }

    public void showDialog(Activity activity, DialogServiceProvider.DialogInfo dialogInfo, Bundle extra) {
        DialogServiceLocator.getInstance().showDialog(activity, dialogInfo);
    }
}
