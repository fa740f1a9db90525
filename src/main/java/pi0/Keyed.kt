/*
 * Keyed declares no members and sits beside Dated under Described.
 */
package pi0

interface Keyed : Described
