/*
 * Implements the upgrade configuration by reading values from shared SDK singletons for app info,
 * hosts, login, location and the current screen. Every getter queries its singleton afresh on each
 * call, so results follow the live app state. The class is open, so subclasses can override single
 * values such as the style.
 */
package ug

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProvider as ActivityStack
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocationInfoService as CityInfo
import com.didi.sdk.business.api.ContextProvider
import java.util.Locale
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.LoginInfoService as LoginInfo
import com.didi.sdk.business.upgrade.api.R

open class SimpleUpgradeConfigAdapter : UpgradeConfig {

    override fun getVersionCode(): Int {
       return AppInfo.getInstance().versionCode
    }

    override fun getFragmentActivity(): FragmentActivity? {
        // Reads topActivity, while getActivity reads currentActivity on the same provider.
        return ActivityStack.getInstance().topActivity
    }

    override fun getApiHost(): String {
        return HostConfig.getInstance().upgradeHost
    }

    override fun getNotifyTitle(): String {
        // The title resource serves as a format pattern, and the app name is substituted into its
        // placeholder.
        return context.resources.getString(R.string.hh_upgrade_notify_title).format(AppInfo.getInstance().appName)
    }

    override fun getNotifyTicker(): String {
        return context.resources.getString(R.string.hh_upgrade_notify_ticker)
    }

    override fun getNotifyText(): String {
        return context.resources.getString(R.string.hh_upgrade_notify_text)
    }

    override fun getChannel(): String? {
        return AppInfo.getInstance().channel
    }

    override fun getBusinessId(): Int {
        // A null id, or any throwable raised while fetching or converting it, yields 0.
        return try {
            LoginInfo.getInstance().getBusinessId()?.toInt() ?: 0
        } catch (e: Throwable) {
            0
        }
    }

    override fun getCityId(): String? {
        return CityInfo.getInstance().getCityId()
    }

    override fun getContext(): Context {
        // Falls back to the application context when no activity is current, so a Context is
        // always returned.
        return ContextProvider.getInstance().currentActivity ?: ContextProvider.getInstance().appContext
    }

    override fun getLanguage(): String? {
        // Gives only the language part of the default locale, for example "en" for English (United
        // States).
        return Locale.getDefault().language
    }

    override fun getLatitude(): Double {
        return CityInfo.getInstance().lat
    }

    override fun getLongitude(): Double {
        return CityInfo.getInstance().lng
    }

    override fun getPhone(): String? {
        return LoginInfo.getInstance().phone
    }

    override fun getTicket(): String? {
        return LoginInfo.getInstance().ticket
    }

    override fun getUserId(): String? {
        return LoginInfo.getInstance().id
    }

    override fun isDebuggable(): Boolean {
        return AppInfo.getInstance().isDebuggable
    }

    override fun getActivity(): Activity? {
        return ContextProvider.getInstance().currentActivity
    }

    companion object {
        internal const val API_HOST = "https://apm.service.example"
    }

    override fun getStyle(): UpgradeStyle? {
        // Returning null leaves the style choice to the code that uses this configuration.
        return null
    }
}
