package androidx.navigation

/**
 * Marker interface for destinations that are shown in a floating window above other destinations.
 */
public interface FloatingWindow
