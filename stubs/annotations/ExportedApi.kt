// Stand-in for the maker's API-marker annotation: marks a declaration as exported for other modules.
package annotations

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FIELD
)
annotation class ExportedApi
