/*
 * Marker adds nothing to Base; Labeled builds on it.
 */
package pi0

interface Marker : Base
