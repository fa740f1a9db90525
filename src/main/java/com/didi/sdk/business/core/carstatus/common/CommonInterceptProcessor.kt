/*
 * Routes an intercept result by its model's type code to one action: a dialog for 1 to 3, an
 * interrupt page for 4, face verification for 5, and a record-permission request for 7.
 * handleIntercept returns false when the param, model, activity or needed data is missing, or the
 * type is unknown. Face verification finishes asynchronously, and notifyFaceVerifyResult passes
 * the outcome to the param's callback.
 */
package com.didi.sdk.business.core.carstatus.common

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.FaceVerifyApi
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.InterceptDialogHelper
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.TextUtil

object CommonInterceptProcessor {

    /**
     * 预处理公共类型的拦截结果。
     *
     * @return 已处理则返回true，否则返回false。
     */
    @JvmStatic
    fun handleIntercept(interceptParam: InterceptParam?): Boolean {
        // A null param or a null model returns false before any activity lookup.
        val interceptModel = interceptParam?.model ?: return false

        // Uses topActivity when there is no current activity; the result can still be null.
        val currentActivity = ContextProvider.getInstance().currentActivity
            ?: ContextProvider.getInstance().topActivity

        when (interceptModel.type) {
            // 展示拦截弹窗
            1, 2, 3 -> {
                val dialogWrapperModel = interceptModel.dialogModel
                if (dialogWrapperModel != null && !ActivityUtils.isDestroyed(currentActivity)) {
                    InterceptDialogHelper.getInstance().showDialog(currentActivity!!,
                        dialogWrapperModel, interceptParam.extra)
                } else {
                    return false
                }
            }
            // 打开拦截页面
            4 -> {
                val otherData = interceptModel.otherData

                if (!TextUtil.isEmpty(otherData?.interruptUrl) &&
                    !ActivityUtils.isDestroyed(currentActivity)) {
                    PageTypeResolver.getInstance().openInterruptPage(currentActivity!!,
                        otherData?.interruptUrl.orEmpty())
                } else {
                    return false
                }
            }
            // 发起人脸核身
            5 -> {
                val otherData = interceptModel.otherData

                // 没有拦截数据时无法发起人脸核身。
                if (otherData == null) {
                    return false
                }

                // A biz code of zero or below is replaced by 80000, so 0 gives 80000 and 12 stays
                // 12. Returning true here means verification has started, not that it passed.
                FaceVerifyService.getInstance().verifyFace(FaceVerifyApi.Request.Builder()
                    .setBizCode(if (otherData.faceBizCode > 0) otherData.faceBizCode else 80000)
                    .setFaceSession(otherData.faceSession)
                    .build()) { result -> notifyFaceVerifyResult(interceptParam, result) }
            }
            // 申请录音权限
            7 -> {
                if (ActivityUtils.isDestroyed(currentActivity)) {
                    return false
                }

                // The safe cast passes null for an activity that is not a FragmentActivity, but
                // the request is still made and true is returned.
                AudioRecordService.getInstance().requestRecordPermission(
                    currentActivity as? FragmentActivity, null)
            }
            else -> return false
        }
        // Only branches that launched their action get here.
        return true
    }

    private fun notifyFaceVerifyResult(interceptParam: InterceptParam,
                                       result: FaceVerifyApi.Result) {
        // If the callback is null, the verification result is dropped.
        interceptParam.callback?.onResult(result.isSuccess)
    }
}
