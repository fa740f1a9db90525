package com.facebook.drn.api

import android.content.Context
import android.view.View

/**
 * onClick returns Any, so a lambda with any result type can be passed as the click handler.
 */
public interface ErrorViewDelegate {
    /** Get a view to render after an error happen. */
    public fun createContentView(context: Context, onClick: () -> Any): View
}
