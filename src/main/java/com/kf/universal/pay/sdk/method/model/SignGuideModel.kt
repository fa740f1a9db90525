package com.kf.universal.pay.sdk.method.model

/** The guide to signing "ride first, pay later" for one pay channel (194 WeChat, 134 Alipay). */
class SignGuideModel(
    val title: String? = null, val subTitle: String? = null, val bubbleText: String? = null,
    val imageUrl: String? = null, val buttonText: String? = null, val payChannel: Int = 0,
    val logoUrl: String? = null, val directButtonText: String? = null, val isAllowance: Boolean = false
)
