package com.didi.payment.sign.constant

/** Who signs: the driver's token and the sign page's source and return address. */
class KFSignParms(val token: String? = null, val source: String? = null, val returnUrl: String? = null)
