/*
 * Holds deal-rate rows, where each Item carries an id, a title, a time and an Extra text.
 */
package model

/** The deal-rate list: each row's title, time (ms) and detail. */
class DealRateModel {
    class Item(val id: String? = null, val title: String? = null, val time: Long = 0, val extra: Extra? = null)
    class Extra(val text: String? = null)
}
