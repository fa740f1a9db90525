/*
 * Configures and starts the shared log manager with the application, debug flag, upload URL, the
 * logged-in phone and uid, and a crash-message provider. Phone and uid are read once here, so
 * later login changes are not in this config.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.LoginInfoService
import com.peltelin.driver.util.CrashReportUtil

object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val logManager = LogManager.getInstance()
        val config = LogConfig.Builder().setApplication(app)
            .setDebug(AppInfo.getInstance().isDebuggable())
            .setUploadUrl("https://log-upload.example/")
            .setPhone(LoginInfoService.getInstance().getPhone() ?: "")
            .setUid(LoginInfoService.getInstance().getId() ?: "")
            .setCrashMessageProvider {
                // The crash message is built only when the provider is invoked.
                CrashReportUtil.createCrashMessage(app, it)
            }.build()
        logManager.init(config)
    }

}
