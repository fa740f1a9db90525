/*
 * Turns dispatch DMC messages into dialog data and shows dialogs and popups. parseDialogInfo reads
 * the message's JSON hookInfo string as an exception object and returns its dialog info, or null
 * when the string is empty or malformed. showDialog takes such a result, drops it when null or
 * untitled, fills in one default button when none are given, and passes it to the dialog service.
 * showPopup wraps popup info in a DispatchPopup and hands it to the popup manager. No state is
 * kept between calls.
 */
package lh

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.DialogServiceLocator
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.PopupManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import ih.DispatchPopup
import ku.ListUtils
import rg.DmcMsg as DmcMessage
import java.util.ArrayList

object DispatchDialogUtils {

    /**
     * DialogInfo解析
     */
    fun parseDialogInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogInfo? {
        var dialogInfo: DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.data.hookInfo)) {
                // Gson maps the JSON onto DispatchDmcData.ExceptionInfo, and only its dialogInfo
                // part is kept.
                val exceptionInfo = Gson().fromJson(dmcMsg.data.hookInfo, DispatchDmcData.ExceptionInfo::class.java)
                dialogInfo = exceptionInfo.dialogInfo
            }
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught, so malformed JSON is logged and the method
            // returns null instead of throwing.
            Logger.getInstance().errorWithTag("DispatchDialogUtils", "解析DMC HookInfo失败", e)
        }
        return dialogInfo
    }

    /**
     * 显示Dialog
     */
    fun showDialog(context: Context, hookInfo: DialogInfo?) {
        if (hookInfo == null) {
            return
        }
        if (TextUtils.isEmpty(hookInfo.title)) {
            return
        }
        // With no buttons supplied, one highlighted button of type 2 with the localized text is
        // built, so the dialog is never shown without a button.
        if (ListUtils.isEmpty(hookInfo.button)) {
            val button = DialogInfo.DialogButtonInfo()
            button.text = context.getString(R.string.hh_dispatch_know)
            button.is_highlight = true
            button.type = 2
            val newButtons = ArrayList<DialogInfo.DialogButtonInfo>()
            newButtons.add(button)
            // This assigns to the passed object, so the caller's DialogInfo also holds the new
            // button list afterwards.
            hookInfo.button = newButtons
        }
        DialogServiceLocator.getInstance().showDialog(context, hookInfo)
    }

    /**
     * 显示Popup
     */
    fun showPopup(supportFragmentManager: FragmentManager, context: Context, popInfo: DispatchDmcData.PopInfo?) {
        // A null popInfo is still handed to the popup; only an empty title is skipped
        if (popInfo != null && TextUtils.isEmpty(popInfo.title)) {
            return
        }
        val popup = DispatchPopup(context, popInfo)
        PopupManager.getInstance().show(supportFragmentManager, popup, 0)
    }
}
