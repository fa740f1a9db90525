package ub

/** The bridge names under which an [ExportModule] exports a method. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ExportMethod(val value: Array<String>)
