/*
 * Exposes a nullable current value plus adding and removing of observers.
 */
package observable

interface ObservableValue<T> {
    fun addObserver(observer: Observer)
    fun removeObserver(observer: Observer)


    fun getValue(): T?
}
