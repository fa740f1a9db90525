/*
 * Each provider supplies one column's items, given the items picked in the earlier columns.
 */
package ru

/** The items of one picker column; [linkage] holds what the columns before it picked. */
interface PickerDataProvider<T> {
    fun provideData(linkage: List<T>?): List<T>
}
