/*
 * Plain inputs for the place picker and for reverse geocoding. PoiSelectInput defaults to picking
 * a start, PoiCityList turns id and name pairs into RpcCity objects, and LocationFix carries one
 * fix.
 */
package poiinput

import android.content.Context
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity

/** What a place picker is opened for: start (1) or destination (2), who asks, the trip's ends. */
class PoiSelectInput(
    val type: Int = 1, val callerId: String? = null, val accKey: String? = null, val productId: String? = null,
    val startPoi: RpcPoi? = null, val endPoi: RpcPoi? = null, val poiCityList: PoiCityList? = null
)

/** The cities the picker offers. */
class PoiCityList(private val cities: List<Pair<Int, String>>) {
    /**
     * Each pair becomes a new RpcCity, with cityId from the first part and name from the second,
     * and the order is kept. For example, (1, "A") gives a city with cityId 1 and name "A".
     */
    fun toCityList(context: Context): List<RpcCity> = cities.map { (id, name) -> RpcCity().apply { cityId = id; this.name = name } }
}

/** A reverse-geocode request: who asks and the location fix to name. */
class ReverseGeoInput(val productId: String? = null, val accKey: String? = null, val callerId: String? = null, val location: LocationFix? = null)

/** A location fix; [coordType] 4 is WGS84, any other GCJ02. */
class LocationFix(val latitude: Float, val longitude: Float, val accuracy: Float, val provider: String?, val coordType: Int)
