/*
 * Request types for updating driver features; each Feature pairs a name with its value, and both
 * may be null.
 */
package feature

/** The driver's feature settings on the server. */
class DriverFeatureApi {
    class UpdateRequest {
        /** One feature and its new value. */
        class Feature(val feature: String? = null, val value: String? = null)
    }
}
