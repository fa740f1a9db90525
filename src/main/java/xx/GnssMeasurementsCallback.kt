/*
 * Receives each batch of raw GNSS measurements as a JSON string, which may be null.
 */
package xx

/** Hears the raw GNSS measurements, as the JSON the engine reads. */
interface GnssMeasurementsCallback {
    fun onGnssMeasurements(eventArgs: String?)
}
