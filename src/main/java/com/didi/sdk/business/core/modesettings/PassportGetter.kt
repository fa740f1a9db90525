/*
 * Zero-argument Passport supplier; invoke simply forwards to Passport.getInstance() every time.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.Passport

internal object PassportGetter : () -> Passport{

    override fun invoke(): Passport  = Passport.getInstance()
}
