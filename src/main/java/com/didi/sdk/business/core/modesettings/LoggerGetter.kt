/*
 * Supplies the Logger as a function value; each call returns Logger.getInstance().
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.Logger

internal object LoggerGetter : () -> Logger{
    override fun invoke(): Logger  = Logger.getInstance()
}
