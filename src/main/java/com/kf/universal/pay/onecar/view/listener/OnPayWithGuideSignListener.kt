/*
 * Extends pay-method click callbacks with sign-guide selection and item-click callbacks, the
 * latter carrying position and a last-item flag.
 */
package com.kf.universal.pay.onecar.view.listener

import androidx.annotation.Nullable
import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface OnPayWithGuideSignListener : OnPayMethodClickListener {
    fun onSignGuideSelected(@Nullable signGuideModel: SignGuideModel)

    fun onSignGuideItemClicked(position: Int, guideModel: SignGuideModel, isLast: Boolean)

}
