package com.didi.sdk.business.core.sfc.home.model

import java.io.Serializable

/** A carpool city or place the driver picks. */
class Address(val name: String? = null, val cityId: Int = 0) : Serializable
