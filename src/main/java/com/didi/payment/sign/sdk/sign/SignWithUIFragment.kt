/*
 * A headless fragment runs one signing attempt and shows all of its UI feedback. The companion's
 * start stores optional environment parameters, replaces any earlier instance under the same tag,
 * and adds a fresh one. In onCreate, the fragment reads the SignParam and polling flag from its
 * arguments, picks a SignChannel and starts signing. Channel callbacks lead to onSignResult, which
 * turns each result code into a toast, dialog, retry or status query and then tells the listener.
 * The progressDialogFragment field is shared by every path, so a new progress dialog always
 * replaces the one before it.
 */
package com.didi.payment.sign.sdk.sign

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.R
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.open.ISignApi
import com.didi.payment.sign.sdk.open.param.QuerySignStatusParam
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.utils.LogUtil
import com.didi.payment.sign.utils.SignDialogs
import com.didi.sdk.util.ToastHelper
import com.didi.sdk.view.dialog.AlertController
import gd.Dialogs.OnConfirmListener
import fd.ActivityUtils
import md.SignTracker
import cd.SignEnv
import xd.SignParamsHolder
import qd.SignApiProvider
import qu.ProgressDialogFragment
import rd.QueryStatusCallback
import rd.SignCallback
import rd.SignListener
import org.json.JSONObject
import java.util.HashMap

class SignWithUIFragment : Fragment() {

    /**
     * Set only through newInstance, on the instance itself rather than in the arguments bundle.
     */
    private var listener: SignListener? = null
    /**
     * Makes onResume resume polling only after a real pause, not on the first resume after
     * creation.
     */
    private var isPaused = false
    /**
     * Comes from the SIGN_IS_POLLING argument. When true, onFinish keeps the progress dialog up
     * and onResume asks the channel to resume polling.
     */
    private var polling = false
    private var signParam: SignParam? = null
    private var cmbParam = 0

    private var progressDialogFragment: ProgressDialogFragment? = null

    /**
     * Resolved on first use, which happens only when a status query is made after a -3 dialog is
     * confirmed.
     */
    private val signApi: ISignApi by lazy { SignApiProvider.instance() }

    /**
     * Created in onCreate only when a SignParam was passed. Every use goes through ?., so without
     * a param, signing, activity results, polling and release do nothing.
     */
    private var signChannel: SignChannel? = null

    /**
     * Dismisses the dialog but keeps the reference, so the next showProgressDialog call dismisses
     * it again before replacing it.
     */
    fun dismissProgress() {
        if (progressDialogFragment != null) {
            progressDialogFragment!!.dismiss()
        }
    }

    /**
     * Dismisses progress, then acts on the code. 0 shows a success toast when there is a message.
     * 1 shows a plain message. -2 offers a retry that calls startSign again. -3 shows a titled
     * dialog from data whose confirm button queries the status. -4 shows a dialog that finishes
     * the activity. -5 shows an error toast. -6 shows a URL dialog. -7 to -9 show an info dialog.
     * Any other code only reaches the listener.
     */
    private fun onSignResult(code: Int, errMsg: String, data: String?) {
        dismissProgress()
        LogUtil.fi("doSignResult $code")
        if (code == 0) {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastHelper.showSuccess(getContext(), errMsg)
            }
        } else if (code == 1) {
            val activity = getActivity()
            if (!TextUtils.isEmpty(errMsg) && activity != null) {
                SignDialogs.showMessage(activity!!, errMsg)
            }
        } else if (code == -2) {
            val activity2 = getActivity()
            if (!TextUtils.isEmpty(errMsg) && activity2 != null) {
                SignDialogs.showRetryDialog(activity2, errMsg, object : OnConfirmListener {
                    override fun onConfirm() {
                        if (signParam != null) {
                            startSign(signParam!!)
                        }
                    }
                })
                val map = HashMap<String, Any>()
                map["err_code"] = -2
                // This tracking event fires only when the retry dialog was actually shown.
                SignTracker.track(getContext(), "kf_free_code_fail_popup_sw", map)
            }
        } else if (code == -3) {
            if (signParam != null) {
                SignTracker.trackFail(signParam!!.channelId, errMsg)
            }
            try {
                // Expects data with "title" and "content" fields. If it is null, not JSON, or
                // missing either key, the catch block falls back to a plain info dialog built from
                // errMsg.
                val dataObj = JSONObject(data)
                val title = dataObj.getString("title")
                val content = dataObj.getString("content")
                val activity3 = getActivity()
                if (activity3 != null && (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content))) {
                    SignDialogs.showTitledDialog(activity3, title, content,
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                if (signParam != null) {
                                    // The original errMsg and data are passed along, so the query
                                    // result can reuse them if it comes back empty.
                                    querySignStatus2(
                                        signParam!!.channelId,
                                        cmbParam, errMsg, data
                                    )
                                }
                            }
                        })
                    val map3 = HashMap<String, Any>()
                    map3["err_code"] = -3
                    SignTracker.track(getContext(), "kf_free_code_fail_popup_sw", map3)
                    LogUtil.fi("sign error Retry Dialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val activity4 = getActivity()
                if (!TextUtils.isEmpty(errMsg) && activity4 != null) {
                    SignDialogs.showDialog(
                        activity4,
                        errMsg,
                        AlertController.IconType.INFO
                    )
                    LogUtil.fi("sign error catch Dialog")
                }
            }
        } else if (code == -4) {
            val activity5 = getActivity()
            if (activity5 != null) {
                SignDialogs.showFinishDialog(
                    activity5, errMsg,
                    FinishActivityCallback(activity5)
                )
            }
        } else if (code == -5) {
            ToastHelper.showError(getContext(), errMsg)
        } else if (code == -6) {
            // If the JSON has no "url", content stays empty and the dialog is still shown with
            // errMsg.
            var content = ""
            try {
                val dataObj = JSONObject(data)
                content = dataObj.getString("url")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val activity6 = getActivity()
            if (activity6 != null) {
                SignDialogs.showUrlDialog(activity6, errMsg, content)
            }
        } else if (code == -7 || code == -8 || code == -9) {
            val activity6 = getActivity()
            if (activity6 != null) {
                SignDialogs.showDialog(
                    activity6, errMsg,
                    AlertController.IconType.INFO
                )
            }
        }

        // Runs for every code, including ones with no UI. Success means only code 0.
        if (listener != null) {
            listener!!.onSignFinished(code == 0, signParam!!.channelId)
        }
    }

    /**
     * Shows a non-cancelable loading dialog, then sends the query result back into onSignResult. A
     * failing query can reopen the -3 dialog and loop through here again. Nothing is queried when
     * the fragment has no context.
     */
    private fun querySignStatus2(channelId: Int, cmbParam: Int, lastErrMsg: String?, lastData: String?) {
        val param = QuerySignStatusParam()
        param.channelId = channelId
        param.cmbParam = cmbParam
        val context = getContext()
        if (context != null) {
            val loadingStr = context.getString(R.string.wallet_toast_sign_result_loading)
            showProgressDialog(loadingStr, false)

            signApi.querySignStatus(context, param, object : QueryStatusCallback {
                override fun onResult(code: Int, errMsg: String, data: String?) {
                    var finalErrMsg = errMsg
                    var finalData = data
                    // on failure without data, fall back to the previous result
                    if (code != 0 && TextUtils.isEmpty(data)
                        && !TextUtils.isEmpty(lastData)
                    ) {
                        finalData = lastData
                        // Example: the query returns code -3 with empty data and empty errMsg,
                        // while the previous call had data {"title":…} and a message. Both old
                        // values are reused, so the same titled dialog appears again. A non-empty
                        // new errMsg is kept.
                        if (TextUtils.isEmpty(errMsg) && !TextUtils.isEmpty(lastErrMsg)) {
                            finalErrMsg = lastErrMsg!!
                        }
                    }
                    onSignResult(code, finalErrMsg, finalData)
                }
            })
        }
    }

    private fun setListener(listener: SignListener?) {
        this.listener = listener
    }

    /**
     * Keeps at most one dialog tracked: the old one is dismissed and a new instance is created
     * each time. The dialog is only shown when a fragment manager is available, but it is always
     * stored.
     */
    fun showProgressDialog(msg: String, cancelable: Boolean) {
        if (progressDialogFragment != null) {
            progressDialogFragment!!.dismiss()
        }
        val progressDialog = ProgressDialogFragment()
        progressDialog.setIndeterminateDrawable(R.drawable.wallet_loading_progress_bar)
        progressDialog.setContent(msg, cancelable)
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null && !progressDialog.isAdded) {
            progressDialog.show(fragmentManager, "SignProgressDialog")
        }
        progressDialogFragment = progressDialog
    }

    /**
     * Starts with a cancelable "signing" dialog. The channel's onStart swaps it for a
     * non-cancelable "loading result" dialog.
     */
    private fun startSign(param: SignParam) {
        val context = this.context
        if (context != null) {
            val signingStr = context.getString(R.string.wallet_toast_sign_going)
            showProgressDialog(signingStr, true)
        }

        signChannel?.sign(param, object : SignCallback {
            override fun onStart() {
                // show loading
                val context = this@SignWithUIFragment.context
                if (context != null) {
                    val safeLoadingStr = context.getString(R.string.wallet_toast_sign_result_loading)
                    showProgressDialog(safeLoadingStr, false)
                }
            }

            override fun onResult(code: Int, errMsg: String, data: String?) {
                onSignResult(code, errMsg, data)
            }

            override fun onFinish() {
                // While polling, the result is still pending, so the dialog stays until
                // onSignResult dismisses it.
                if (!polling) {
                    dismissProgress()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resultCode reaches the channel; requestCode and the data intent are ignored.
        signChannel?.onActivityResult(resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so fields such as listener and signChannel
        // are kept and onCreate does not start a second sign.
        setRetainInstance(true)
        val args = getArguments()
        if (args != null && args.getBoolean(extraIsPolling)) {
            polling = true
        }
        val argParam = args?.getSerializable(extraSignParam) as? SignParam
        signParam = argParam
        if (signParam != null) {
            val context = getContext()
            // A non-zero upgradeChannelId takes precedence. For example, channelId 150 with
            // upgradeChannelId 0 uses 150, and with upgradeChannelId 152 uses 152. Results and
            // tracking still report signParam.channelId.
            signChannel = SignChannelFactory.create(context,
                    if (signParam!!.upgradeChannelId == 0) signParam!!.channelId else signParam!!.upgradeChannelId)
            startSign(signParam!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the channel free whatever it holds once the fragment is gone.
        signChannel?.release()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            isPaused = false
            if (polling) {
                signChannel?.resumePolling()
            }
        }
    }

    /**
     * Holds the activity so the -4 dialog's confirm button can finish it through ActivityUtils.
     */
    private class FinishActivityCallback(activity: FragmentActivity) : OnConfirmListener {
        internal var activity: FragmentActivity? = null

        init {
            this.activity = activity
        }

        override fun onConfirm() {
            if (activity != null) {
                ActivityUtils.finish(activity!!)
            }
        }
    }

    companion object {

        /**
         * The same tag is used to find and remove the previous instance in start.
         */
        private val tag = "SignWithUIFragment"

        private val extraSignParam = "SIGN_PARAM"

        private val extraIsPolling = "SIGN_IS_POLLING"

        /**
         * Does nothing without an activity. Environment parameters are set before the fragment
         * exists, so the sign flow started in onCreate can see them.
         */
        @JvmStatic
        fun start(
            signParam: KFSignParms?, activity: FragmentActivity?, param: SignParam?,
            isPolling: Boolean, listener: SignListener?
        ) {
            if (activity != null) {
                if (signParam != null) {
                    SignEnv.setParams(SignParamsHolder(signParam))
                }
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager!!.beginTransaction()
                val previousFragment = fragmentManager.findFragmentByTag(tag)
                if (previousFragment != null) {
                    // The removal and the new add happen in one transaction, so two sign fragments
                    // under this tag never run together.
                    transaction.remove(previousFragment)
                }
                val fragment = newInstance(param, listener, isPolling)
                transaction.add(fragment, tag)
                // commitAllowingStateLoss lets start run after the host has saved its state.
                // executePendingTransactions then applies the add immediately instead of on a
                // later pass.
                transaction.commitAllowingStateLoss()
                fragmentManager.executePendingTransactions()
            }
        }

        /**
         * The SignParam and polling flag go into the arguments bundle, which onCreate reads. The
         * listener is set directly on the instance.
         */
        fun newInstance(
            param: SignParam?,
            signListener: SignListener?,
            isPolling: Boolean
        ): SignWithUIFragment {
            val args = Bundle()
            args.putSerializable(extraSignParam, param)
            args.putBoolean(extraIsPolling, isPolling)
            val fragment = SignWithUIFragment()
            fragment.arguments = args
            fragment.setListener(signListener)
            return fragment
        }
    }
}
