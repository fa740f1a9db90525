package com.facebook.drawable.base

/**
 * Implementations decide which caches exist, so dropCaches may do nothing when none are held.
 */
public interface DrawableWithCaches {
    /** Trigger to clear all caches if any. */
    public fun dropCaches()
}
