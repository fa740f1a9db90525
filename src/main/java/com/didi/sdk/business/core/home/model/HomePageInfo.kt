package com.didi.sdk.business.core.home.model

/** The home page's blocks. */
class HomePageInfo {
    /** The marketing banner: its page id and the rewards it rotates through. */
    class BannerInfo(val pageId: String? = null, val rewardList: ArrayList<HomeRewardInfo.Data.Banner>? = null)
}
