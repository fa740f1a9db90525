/*
 * A yes-or-no test on a network link, which may be passed null.
 */
package net.peldefen

import android.net.LinkProperties

/** Decides whether a network link qualifies. */
internal interface LinkPropertiesFilter {
    fun accept(linkProperties: LinkProperties?): Boolean
}
