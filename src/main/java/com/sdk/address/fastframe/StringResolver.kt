/*
 * Lets code get resource text without a Context, through any lambda that maps an id to its string.
 */
package com.sdk.address.fastframe

/** Gives the text of a string resource. */
fun interface StringResolver {
    fun getString(res: Int): String
}
