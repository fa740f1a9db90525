package com.peltelin.driver.order_serving.push

/** The data of DMC push 991008: an intercept for an order. */
data class CommonDialogDmcResultMsg(val oid: String = "", val status: Int = 0, val interceptJson: String? = null)
