package androidx.navigation

/**
 * Marker interface for classes that hold navigation arguments.
 */
public interface NavArgs
