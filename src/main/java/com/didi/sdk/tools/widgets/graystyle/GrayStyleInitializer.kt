/*
 * Declares a one-method contract that receives the Application for setup.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface GrayStyleInitializer {
    fun init(app: Application): Unit
}
