/*
 * Shows a full-width payment dialog pinned to the bottom of the screen, with a close button, an
 * optional title, a detail text and a confirm button. Callers fill the title, detail and button
 * through the setters before the dialog is shown. onViewCreated then looks up the views and copies
 * those fields into them once. The confirm button runs the caller's listener, if one was given,
 * and then dismisses. The close button only dismisses, and touches outside the dialog are ignored.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

import base.BaseDialogFragment;

public class UniversalPayCommonDialog extends BaseDialogFragment {
    /**
     * x button on top right corner
     */
    public View closeButton;
    /**
     * title
     */
    public TextView titleView;
    /**
     * detail description
     */
    public TextView detailView;
    /**
     * confirm button
     */
    public TextView confirmButton;
    /**
     * These values are held until bindData copies them into the views. Changing them after the
     * view exists does not update the screen.
     */
    public String detail;
    public String title;
    public String buttonText;
    public View.OnClickListener buttonListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        // The no-title feature is requested here, before the content view is returned, because
        // window features must be requested before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            // Screen width is read from the host activity so the window spans the full display
            // width. Its height wraps the content, and its gravity pins it to the bottom.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before data, because bindData writes into the fields that bindViews
        // sets.
        bindViews(view);
        bindData();
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = view.findViewById(R.id.universal_common_dialog_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void bindData() {
        confirmButton.setText(buttonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != buttonListener) {
                    buttonListener.onClick(view);
                }
                // The dialog is dismissed after the caller's listener runs, and also when no
                // listener was given.
                dismiss();
            }
        });
        detailView.setText(detail);
        // A null or empty title hides the title view with GONE, so it takes no space, instead of
        // showing an empty line.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setButton(String buttonText, View.OnClickListener listener) {
        this.buttonText = buttonText;
        buttonListener = listener;
    }

    public interface OnBtnClickListener {
        void onBtnClick(DialogFragment dialog, int which);
    }
}
