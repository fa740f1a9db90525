/*
 * Dated declares no members and only extends Described.
 */
package pi0

interface Dated : Described
