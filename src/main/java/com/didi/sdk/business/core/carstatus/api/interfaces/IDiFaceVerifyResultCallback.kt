package com.didi.sdk.business.core.carstatus.api.interfaces

/**
 * 人脸核身验证结果回调。
 */
interface IDiFaceVerifyResultCallback {

    /**
     * 人脸核身结果回调。
     *
     * @param success 人脸核身是否成功。
     */
    fun onResult(success: Boolean)
}
