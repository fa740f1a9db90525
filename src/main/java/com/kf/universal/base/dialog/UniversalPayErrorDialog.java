/*
 * Fills the common dialog from an ErrorMessage. The message becomes the detail text, and the
 * button comes from cancelBtn first, then confirmBtn, then a default confirm label whose listener
 * dismisses.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {

    /**
     * Call this before the view is created, since the fields are bound only once, in
     * onViewCreated.
     */
    public void showError(ErrorMessage errorMessage) {
        setDetail(errorMessage.message);
        if (null != errorMessage.cancelBtn) {
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.toast);
        } else if (null != errorMessage.confirmBtn) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.toast);
        } else {
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
