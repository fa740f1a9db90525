/*
 * Exposes JavaScript-callable handlers to a hybrid page hosted in an activity. Each handler packs
 * its outcome into an Intent, sets it as the activity's OK result and finishes the activity, so
 * the opener reads the outcome from the returned extras. The two coupon handlers share the ticket
 * id and best-combination fields through finishWithResult, while the refresh and deduction
 * handlers build their own result. None of the handlers invokes its JsCallback.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import com.didi.onehybrid.jsbridge.JsCallback;
import com.didi.onehybrid.jsbridge.JsMethod;

public class PayHybridModule extends BaseHybridModule {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    /**
     * Sent back under para_coupons_select; it is empty after a cancel and null if no coupon
     * handler has run.
     */
    private String mTicketId;
    private final String TAG = PayHybridModule.class.getSimpleName();
    /**
     * Stays 0 unless selectedCoupon sets it; cancelSelectedCoupon does not reset it, so any
     * earlier value goes out with the cancel.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridContainer) {
        super(hybridContainer);
    }

    private void finishWithResult() {
        Intent result = new Intent();
        result.putExtra("para_coupons_select", mTicketId);
        result.putExtra("para_select_best_combination", selectBestCombination);

        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, result);
        mHybridContainer.getActivity().finish();
    }

    @JsMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject params, JsCallback callback) {
        mTicketId = "";
        finishWithResult();
    }

    @JsMethod("refreshPayInfo")
   public void refreshPayInfo(JSONObject params, JsCallback callback) {
       LogUtil.fi(TAG, "refreshPayInfo");
       Intent result = new Intent();
       // This result carries only the refresh flag and no coupon extras.
       result.putExtra("param_refresh_payinfo", true);
       mHybridContainer.getActivity().setResult(Activity.RESULT_OK, result);
       mHybridContainer.getActivity().finish();
   }

    @JsMethod("selectDeduction")
    public void selectDeduction(JSONObject params, JsCallback callback) {
        Intent result = new Intent();
        // The whole argument object is returned as a JSON string, so whoever reads the result
        // parses it.
        result.putExtra("param_change_dachejin", params.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, result);
        mHybridContainer.getActivity().finish();
    }

    @JsMethod("selectedCoupon")
    public void selectedCoupon(JSONObject params, JsCallback callback) {
        // optString gives an empty string when coupon_id is absent, which then looks the same as a
        // cancel.
        mTicketId = params.optString("coupon_id");
        // optInt gives 0 when the key is missing or not numeric.
        selectBestCombination = params.optInt("select_best_combination");
        finishWithResult();
    }
}
