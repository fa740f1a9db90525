package model

import com.didi.sdk.business.core.sfc.home.model.Address

/** One city row of the carpool city list. */
class CityData(val address: Address?)
