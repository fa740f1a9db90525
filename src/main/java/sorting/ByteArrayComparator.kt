/*
 * Compares two entries of a given size, each found by an array and an index.
 */
package sorting

internal interface ByteArrayComparator {
    fun compare(entrySize: Int, o1Array: ByteArray, o1Index: Int, o2Array: ByteArray, o2Index: Int): Int
}
