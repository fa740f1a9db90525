/*
 * Tagged and its nested Nested interface both extend Base directly.
 */
package pi0

interface Tagged : Base {
    interface Nested : Base
}
