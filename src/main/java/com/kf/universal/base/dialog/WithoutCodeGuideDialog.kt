/*
 * Shows a guide dialog that offers a pay-after-ride mode and a direct-payment option, and fills
 * its texts, images and button styling from a SignGuideModel. setData must run before the view is
 * built, because initView reads the lateinit model. Each button click reports a
 * PaymentModeCallback constant and sends a tracking event. Each tracking event carries the model's
 * allowance flag and pay channel. Images load through Glide, and the same drawable serves as both
 * placeholder and error image.
 */
package com.kf.universal.base.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import base.BaseDialogFragment
import com.bumptech.glide.Glide
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.pay.onecar.R
import com.didi.sdk.foundation.tools.bindText
import com.kf.universal.pay.onecar.util.setBubbleText
import com.kf.universal.pay.onecar.util.setTextOrDefault
import com.kf.universal.pay.onecar.util.setTextOrHide
import com.kf.universal.pay.sdk.method.model.SignGuideModel

/**
 * 先乘后付引导弹窗
 */
class WithoutCodeGuideDialog : BaseDialogFragment() {

    private var callback: PaymentModeCallback? = null
    /**
     * Reading this before setData has assigned it throws UninitializedPropertyAccessException, so
     * initView depends on setData being called first.
     */
    private lateinit var signGuideModel: SignGuideModel
    /**
     * When present, this takes precedence over the model's directButtonText for the direct button
     * label.
     */
    private var directPayText: String? = null

    override fun getLayoutId(): Int =
        R.layout.dialog_withoutcode_guide

    fun setData(signGuideModel: SignGuideModel, directPayText: String?, callback: PaymentModeCallback) {
        this.signGuideModel = signGuideModel
        this.directPayText = directPayText
        this.callback = callback
    }

    override fun initView() {
        with(mRootView.findViewById<TextView>(R.id.dialog_title)) {
            bindText(signGuideModel.title)
        }
        with(mRootView.findViewById<TextView>(R.id.dialog_subtitle)) {
            setTextOrHide(signGuideModel.subTitle)
        }
        with(mRootView.findViewById<ImageView>(R.id.dialog_close)) {
            // Closing only dismisses and tracks; no payment mode is reported to the callback.
            setOnClickListener {
                dismiss()
                sendTrackEvent("kf_pay_end_pay_close_ck", signGuideModel)
            }
        }
        with(mRootView.findViewById<TextView>(R.id.dialog_bubble)) {
            // The lambda only records the bubble tracking event and returns false.
            setBubbleText(signGuideModel.bubbleText) { _, _ ->
                sendTrackEvent("kf_pay_end_pay_bubble_sw", signGuideModel)
                false
            }
        }
        with(mRootView.findViewById<ImageView>(R.id.dialog_img)) {
            loadImage(this, signGuideModel.imageUrl, R.drawable.universal_img_withoutcode_dialog)
        }
        with(mRootView.findViewById<TextView>(R.id.dialog_btn_text)) {
            setTextOrDefault(
                signGuideModel.buttonText,
                "先乘后付（下车自动扣费）"
            )
        }
        with(mRootView.findViewById<ImageView>(R.id.dialog_logo)) {
            val btnBg = mRootView.findViewById<View>(R.id.dialog_btn_bg)
            // 194: 微信, 134: 支付宝
            when (signGuideModel.payChannel) {
                194 -> {
                    btnBg.setBackgroundResource(R.drawable.universal_btn_bg_wechat)
                    loadImage(this, signGuideModel.logoUrl, R.drawable.universal_ic_wechat)
                }
                134 -> {
                    btnBg.setBackgroundResource(R.drawable.universal_btn_bg_ali)
                    loadImage(this, signGuideModel.logoUrl, R.drawable.universal_ic_zhifubao)
                }
                else -> {
                    btnBg.setBackgroundResource(R.drawable.universal_btn_bg_pig)
                    loadImage(this, signGuideModel.logoUrl, 0)
                }
            }
            // Unlike the direct button, this handler does not dismiss the dialog itself.
            btnBg.setOnClickListener {
                callback?.onPayModeSelected(PaymentModeCallback.WithoutCodeMode)
                sendTrackEvent("kf_pay_end_pay_confirm_ck", signGuideModel)
            }
        }
        with(mRootView.findViewById<TextView>(R.id.dialog_btn_direct)) {
            // If setTextOrHide reports false for directPayText, the label falls back to the
            // model's directButtonText, or to "直接支付" when that is missing.
            if (!setTextOrHide(directPayText)) {
                setTextOrDefault(signGuideModel.directButtonText, "直接支付")
            }
            setOnClickListener {
                // The callback runs before dismiss, so the listener receives the choice while the
                // dialog is still attached.
                callback?.onPayModeSelected(PaymentModeCallback.DirectMode)
                dismiss()
                sendTrackEvent("kf_pay_end_pay_refuse_ck", signGuideModel)
            }
        }
    }

    fun loadImage(logo: ImageView, url: String?, @DrawableRes placeHolder: Int) {
        // A detached fragment has no context, so the image is silently not loaded.
        context?.let {
            Glide.with(it)
                .load(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(logo)
        }
    }

    private fun sendTrackEvent(id: String, guideModel: SignGuideModel) {
        val payParams = HashMap<String, Any?>()
        payParams["is_allowance"] = guideModel.isAllowance
        payParams["pay_channel"] = guideModel.payChannel
        OmegaUtils.track(id, payParams)
    }

    /**
     * onPayModeSelected receives WithoutCodeMode (1) from the main button and DirectMode (2) from
     * the direct button.
     */
    interface PaymentModeCallback {
        companion object {
            const val WithoutCodeMode = 1
            const val DirectMode = 2
        }

        fun onPayModeSelected(payMode: Int)
    }
}
