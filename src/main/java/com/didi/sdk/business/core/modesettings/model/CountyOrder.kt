/*
 * Models whether the county region shows, with the title and link it carries.
 */
package com.didi.sdk.business.core.modesettings.model

/** The county-order switch of the mode settings. */
class CountyOrder {
    class CountyRegion(val isShow: Boolean = false, val countyInfo: CountyInfo? = null)
    class CountyInfo(val title: String? = null, val jumpUrl: String? = null)
}
