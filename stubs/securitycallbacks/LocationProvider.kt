// Stand-in for the maker's security SDK: where it reads the driver's position.
package securitycallbacks

interface LocationProvider {
    val lat: Double
    val lng: Double

    fun cityCode(): String
}
