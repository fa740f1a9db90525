package conversion

/** Converts values of [T]; [Tag] links a type to one. */
interface TypeConverter<T>
