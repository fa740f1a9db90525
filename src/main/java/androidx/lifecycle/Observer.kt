/*
 * Declares a single-method observer whose onChanged receives a value of type T.
 */
package androidx.lifecycle

interface Observer<T> {

	fun onChanged(value: T)

}
