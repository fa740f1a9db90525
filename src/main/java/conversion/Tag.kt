package conversion

/**
 * Links values of type [T] to the converter [P] that handles them.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class Tag<T, P : TypeConverter<in T>>
