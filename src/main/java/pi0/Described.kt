/*
 * Described adds no members; it only places itself under Token.
 */
package pi0

interface Described : Token
