// Stand-in for the maker's service library: marks an interface that services implement.
package uz

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ServiceApi
