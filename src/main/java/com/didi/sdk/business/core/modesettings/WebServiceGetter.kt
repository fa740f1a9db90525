/*
 * Despite the getter's name, invoking it returns PageTypeResolver.getInstance(), typed as
 * PageTypeResolver.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.PageTypeResolver

internal object WebServiceGetter : () -> PageTypeResolver{
    override fun invoke(): PageTypeResolver = PageTypeResolver.getInstance()
}
