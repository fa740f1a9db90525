package base

/** An API over items of [T]. */
interface Api<T>
