// Stand-in for the maker's SPI annotation: names the interface a class serves and its alias. The
// app registers such classes in service.ServiceRegistry at start.
package spi

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ServiceProvider(val value: KClass<*>, val alias: String = "")
