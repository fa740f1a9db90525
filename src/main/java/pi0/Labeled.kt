/*
 * Labeled declares no members and extends Marker, which extends Base.
 */
package pi0

interface Labeled : Marker
