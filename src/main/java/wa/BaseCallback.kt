/*
 * Exposes one nullable value that each callback interface here inherits.
 */
package wa

interface BaseCallback {
    val value: Any?
}
