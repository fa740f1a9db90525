/*
 * Supplies localized text for the permission and location-setting tip windows, cards and dialogs,
 * read from the app's string resources. The companion object lazily stores two values, the
 * application Resources and the app name. Every accessor then calls getString on the cached
 * Resources each time it is invoked, so only those two values are kept between calls. Each
 * function is @JvmStatic, so Java code can call it as HHPermissionConstants.name() without going
 * through Companion.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ContextProvider

class HHPermissionConstants {

    companion object {
        /**
         * Built on the first call to any accessor, and only once under Kotlin's default
         * synchronized lazy. ContextProvider must already hold an app context by then. If the
         * initializer throws, the exception reaches that caller and the next access runs the
         * initializer again.
         */
        private val res by lazy { ContextProvider.getInstance().appContext.resources }

        /**
         * Read once and then reused. Only the accessors that format a string use it: background
         * card and dialog content, sdcard window content and notification window content.
         */
        private val appName by lazy {
            AppInfo.getInstance().getAppName()
        }

        @JvmStatic fun locPermissionWindowTitle(): String = res.getString(R.string.hh_loc_permission_tips_window_title)

        @JvmStatic fun locPermissionWindowContent(): String = res.getString(R.string.hh_loc_permission_tips_window_content)

        @JvmStatic fun locForegroundPermissionCardTitle(): String = res.getString(R.string.hh_loc_foreground_permission_tips_card_title)

        @JvmStatic fun locForegroundPermissionCardContent(): String = res.getString(R.string.hh_loc_foreground_permission_tips_card_content)

        @JvmStatic fun locBackgroundPermissionCardTitle(): String = res.getString(R.string.hh_loc_background_permission_tips_card_title)

        /**
         * The two-argument getString formats the resource with appName through String.format in
         * the current locale. If the string has no placeholder, the extra argument is ignored. A
         * mismatched placeholder type would throw at call time.
         */
        @JvmStatic fun locBackgroundPermissionCardContent(): String = res.getString(R.string.hh_loc_background_permission_tips_card_content, appName)

        @JvmStatic fun locBackgroundPermissionDialogTitle(): String = res.getString(R.string.hh_loc_background_permission_tips_dialog_title)

        @JvmStatic fun locBackgroundPermissionDialogContent(): String = res.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)

        /**
         * The toggle texts cover three cases: location off, GPS-only mode and network-only mode.
         * Each case has a title and a content string for both the card and the dialog, twelve
         * accessors in all.
         */
        @JvmStatic fun locToggleCardTitleOff(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)

        @JvmStatic fun locToggleCardContentOff(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)

        @JvmStatic fun locToggleCardTitleGpsOnly(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic fun locToggleCardContentGpsOnly(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic fun locToggleCardTitleNetOnly(): String = res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic fun locToggleCardContentNetOnly(): String = res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic fun locToggleDialogTitleOff(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic fun locToggleDialogContentOff(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic fun locToggleDialogTitleGpsOnly(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic fun locToggleDialogContentGpsOnly(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic fun locToggleDialogTitleNetOnly(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic fun locToggleDialogContentNetOnly(): String = res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)

        /**
         * Of the sdcard texts, only the window content is formatted with appName. The dialog
         * content is returned unformatted.
         */
        @JvmStatic fun sdcardPermissionWindowTitle(): String = res.getString(R.string.hh_sdcard_permission_tips_window_title)

        @JvmStatic fun sdcardPermissionWindowContent(): String = res.getString(R.string.hh_sdcard_permission_tips_window_content, appName)

        @JvmStatic fun sdcardPermissionDialogTitle(): String = res.getString(R.string.hh_sdcard_permission_tips_dialog_title)

        @JvmStatic fun sdcardPermissionDialogContent(): String = res.getString(R.string.hh_sdcard_permission_tips_dialog_content)

        @JvmStatic fun calendarPermissionWindowTitle(): String = res.getString(R.string.hh_calendar_permission_tips_window_title)

        @JvmStatic fun calendarPermissionWindowContent(): String = res.getString(R.string.hh_calendar_permission_tips_window_content)

        @JvmStatic fun bluetoothPermissionWindowTitle(): String = res.getString(R.string.hh_bluetooth_permission_tips_window_title)

        @JvmStatic fun bluetoothPermissionWindowContent(): String = res.getString(R.string.hh_bluetooth_permission_tips_window_content)

        @JvmStatic fun cameraPermissionWindowTitle(): String = res.getString(R.string.hh_camera_permission_tips_window_title)

        @JvmStatic fun cameraPermissionWindowContent(): String = res.getString(R.string.hh_camera_permission_tips_window_content)

        @JvmStatic fun cameraPermissionDialogTitle(): String = res.getString(R.string.hh_camera_permission_tips_dialog_title)

        @JvmStatic fun cameraPermissionDialogContent(): String = res.getString(R.string.hh_camera_permission_tips_dialog_content)

        /**
         * The notification window content is the only notification text that takes appName.
         */
        @JvmStatic fun notificationPermissionWindowTitle(): String = res.getString(R.string.hh_notification_permission_tips_window_title)

        @JvmStatic fun notificationPermissionWindowContent(): String = res.getString(R.string.hh_notification_permission_tips_window_content, appName)

        @JvmStatic fun micPermissionWindowTitle(): String = res.getString(R.string.hh_mic_permission_tips_window_title)

        @JvmStatic fun micPermissionWindowContent(): String = res.getString(R.string.hh_mic_permission_tips_window_content)

        /**
         * The microphone dialog has one shared title and three content variants, for trip check,
         * start-off and auto-end-off. Pairing a title with the right content is up to the caller.
         */
        @JvmStatic fun micPermissionDialogTitle(): String = res.getString(R.string.hh_mic_permission_tips_dialog_title)

        @JvmStatic fun micPermissionTripCheckContent(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic fun micPermissionStartOffContent(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)

        /**
         * Like every other accessor, this one resolves the string at call time, so it reflects
         * whatever resources the cached Resources object holds then.
         */
        @JvmStatic fun micPermissionAutoEndOffContent(): String = res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
    }
}
