/*
 * Returns PageTypeResolver.getInstance() when invoked, so this object can be passed wherever a
 * nullable PageTypeResolver provider is expected.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.PageTypeResolver

internal object WebServiceFactory : Function0<PageTypeResolver?> {
    public override fun invoke(): PageTypeResolver? {
        val om = PageTypeResolver.getInstance()
        return om
    }
}
