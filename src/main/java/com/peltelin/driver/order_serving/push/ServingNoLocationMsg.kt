package com.peltelin.driver.order_serving.push

/** The data of DMC push 991005: an order in service sends no location. */
data class ServingNoLocationMsg(val oid: String? = null, val orderStatus: Int = 0)
