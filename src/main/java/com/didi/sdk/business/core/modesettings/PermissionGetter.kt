/*
 * Acts as a () -> Permission lambda that returns Permission.getInstance() per call.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.Permission

internal object PermissionGetter : () -> Permission{

    override fun invoke(): Permission  = Permission.getInstance()
}
