// Stand-in for the maker's SPI annotation: names the service interface a class is registered
// under. Nothing reads it at run time here; the app registers such classes at start.
package register

import kotlin.reflect.KClass

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class AutoRegister(vararg val value: KClass<*>)
