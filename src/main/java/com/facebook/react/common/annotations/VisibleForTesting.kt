package com.facebook.react.common.annotations

/**
 * This is a nice annotation to use when a method is more visible than it needs to be, so it can be
 * called by tests (e.g. when accessing a constructor).
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class VisibleForTesting
