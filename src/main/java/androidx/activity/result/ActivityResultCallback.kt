/*
 * Declares a single-method callback that receives a result value of type O.
 */
package androidx.activity.result

interface ActivityResultCallback<O> {

	fun onActivityResult(result: O)

}
