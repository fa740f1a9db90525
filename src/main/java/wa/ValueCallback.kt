/*
 * Callback receiving one value of type T, alongside BaseCallback's value.
 */
package wa

interface ValueCallback<T> : BaseCallback {
    fun onReceiveValue(value: T)
}
