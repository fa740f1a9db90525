/*
 * A single-method functional interface, so a lambda can supply update.
 */
package com.facebook.imagepipeline.request

public fun interface RepeatedPostprocessorRunner {
    public fun update()
}
