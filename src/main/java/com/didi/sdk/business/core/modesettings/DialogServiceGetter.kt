/*
 * Passable wherever a () -> DialogService is expected; invoking returns
 * DialogService.getInstance().
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.DialogService

internal object DialogServiceGetter : () -> DialogService{

    override fun invoke(): DialogService = DialogService.getInstance()
}
