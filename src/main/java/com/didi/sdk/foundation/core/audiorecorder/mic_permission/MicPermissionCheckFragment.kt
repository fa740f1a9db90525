/*
 * Gets the microphone permission through a view-less fragment, because the system returns a
 * request's answer to the fragment or activity that made it. The companion's requestPermission
 * adds the fragment, shows the app's card and starts the request; onRequestPermissionsResult
 * dismisses the card, tells the callback and removes the fragment. showPermissionTips instead
 * opens the app's settings page.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback

/**
 * A page-less fragment that asks the system for the microphone, with the app's explaining card
 * shown while the system asks, and tells its callback the answer.
 */
internal class MicPermissionCheckFragment : Fragment() {
    companion object {
        private const val TAG = "MicPermissionCheckFragment"
        /**
         * Lets this fragment ignore answers to requests it did not start.
         */
        private const val REQUEST_CODE = 1004

        @JvmStatic
        fun isPermissionGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        /** Asks for the microphone on [activity]; a granted one answers at once. */
        fun requestPermission(scene: Int, activity: FragmentActivity, callback: MicPermissionCheckCallback,
                              cardFactory: () -> BizPermissionFloatCardView?) {
            // A permission that is already granted answers at once and adds no fragment or card.
            if (isPermissionGranted(activity)) {
                callback.onPermissionGranted()
                return
            }
            val fragment = MicPermissionCheckFragment()
            fragment.callback = callback
            fragment.card = cardFactory()
            // commitNow attaches the fragment before requestPermissions, which needs an attached
            // fragment; allowing state loss lets this run after the activity saved its state.
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
            // The card is shown before the prompt and stays up until the answer; a null card from
            // the factory is skipped.
            fragment.card?.show()
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
        }

        /** Opens the app's system settings, where the microphone is turned on. */
        fun showPermissionTips(scene: Int, activity: FragmentActivity, callback: MicPermissionCheckCallback,
                               logger: AudioRecordBizHolder.RecordLogger) {
            logger.log("MicPermissionCheckFragment -> open settings for scene $scene, callback = $callback")
            // The package URI, package:<package name>, opens this app's own details page.
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)))
        }
    }

    /**
     * Set only by requestPermission; a fragment re-created by the system has neither, so its
     * answer only removes it.
     */
    private var callback: MicPermissionCheckCallback? = null
    private var card: BizPermissionFloatCardView? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        card?.dismiss()
        // An empty result, which the system gives when the request is cancelled, counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback?.onPermissionGranted()
        } else {
            callback?.onPermissionDenied()
        }
        // The fragment removes itself after answering, so a request leaves no fragment behind.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
