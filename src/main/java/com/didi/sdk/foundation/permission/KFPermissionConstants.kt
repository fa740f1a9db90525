/*
 * Supplies localized text for permission and location-toggle prompts by reading string resources
 * through the application context. Every getter in the companion object reads from one shared
 * Resources instance that is resolved on first use, so ContextProvider must already hold an
 * application context before any getter is called. The getters are grouped by subject (microphone,
 * camera, sdcard, location permission, foreground and background location, location toggle) and by
 * surface (window, dialog, card), mostly as title and content pairs. No getter keeps the returned
 * text; each call does a fresh resource lookup.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProvider

/**
 * The class declares no instance members, so callers use only the companion-object getters.
 */
class KFPermissionConstants {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so the Resources lookup runs once even if the
         * first getters are called from several threads together. Reading ContextProvider here
         * instead of at class load means a getter fails only if it is called before the
         * application context is available.
         */
        private val res by lazy {
            ContextProvider.getInstance().appContext.resources
        }

        @JvmStatic
        fun micPermissionWindowTitle(): String = res.getString(R.string.kf_mic_permission_tips_window_title)

        /**
         * The microphone dialog has no single content string. It has separate variants chosen by
         * the caller: this trip-check one, the auto-end-off one and the start-off one.
         */
        @JvmStatic
        fun micDialogContentTripCheck(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        fun cameraPermissionDialogTitle(): String = res.getString(R.string.kf_camera_permission_tips_dialog_title)

        /**
         * Location-toggle text exists for three cases, off, GPS-only mode and net-only mode, each
         * with dialog and card titles and contents.
         */
        @JvmStatic
        fun locToggleDialogTitleForOff(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun cameraPermissionDialogContent(): String = res.getString(R.string.kf_camera_permission_tips_dialog_content)

        /**
         * Foreground and background location each have a card pair. Only background location also
         * has a dialog pair.
         */
        @JvmStatic
        fun locForegroundCardContent(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun locToggleCardContentForOff(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun locBackgroundDialogTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun sdcardPermissionDialogContent(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        @JvmStatic
        fun cameraPermissionWindowContent(): String = res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        fun locToggleDialogContentForOff(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun sdcardPermissionWindowTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        fun locBackgroundCardContent(): String = res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        fun locToggleDialogContentGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleDialogTitleNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        fun locToggleCardTitleNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun locToggleDialogContentNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        fun locPermissionWindowContent(): String = res.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        fun locPermissionWindowTitle(): String = res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun micDialogContentAutoEndOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun locForegroundCardTitle(): String = res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun sdcardPermissionWindowContent(): String = res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun micDialogTitle(): String = res.getString(R.string.kf_mic_permission_tips_dialog_title)

        @JvmStatic
        fun locBackgroundCardTitle(): String = res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun locToggleCardTitleForOff(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun cameraPermissionWindowTitle(): String = res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        fun micDialogContentStartOff(): String = res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun locToggleCardContentGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun sdcardPermissionDialogTitle(): String = res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun locBackgroundDialogContent(): String = res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        @JvmStatic
        fun locToggleCardContentNetOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun micPermissionWindowContent(): String = res.getString(R.string.kf_mic_permission_tips_window_content)

        /**
         * This is the last getter of the set. Adding a prompt means adding the string resource
         * first, because R.string ids are checked at compile time.
         */
        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String = res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

    }

}
