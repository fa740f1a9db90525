/*
 * Shows a permission explanation panel over the current Activity by inflating one layout into the
 * window's decor view. showPermission takes the texts from string resources by permission kind,
 * and showPermissionText takes them directly. hide removes the panel that was inflated most
 * recently.
 */
package overlay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.keyreport.R
import com.didi.sdk.keyreport.permission.Permisssion

/**
 * This singleton keeps Activity-bound views in its fields until the next show call overwrites
 * them; the lint warning for that is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object PermissionOverlay {
    private lateinit var rootView: View
    private lateinit var decorView : ViewGroup

    fun hide() {
        // Before any show call decorView is unset and reading it would throw, so hide does nothing
        // then.
        if (::decorView.isInitialized) {
            decorView.removeView(rootView)
        }
    }

    fun showPermission(context : Context?, permission : Permisssion) {
        // A null or non-Activity context has no window, so nothing is inflated or stored.
        if (context !is Activity) {
            return
        }

        decorView = context.window.decorView as ViewGroup
        val inflate = LayoutInflater.from(context)
        // Giving decorView as parent with attachToRoot false applies its layout params but leaves
        // the panel detached until addView.
        rootView = inflate.inflate(R.layout.map_common_permission_desc_view, decorView, false)

        val name: TextView = rootView.findViewById(R.id.permission_name)
        val desc: TextView = rootView.findViewById(R.id.permission_desc)

        var nameStr = ""
        var descStr = ""
        // Any permission not listed leaves both strings empty, which skips the display step below.
        when (permission) {
            Permisssion.LOCTION -> {
                nameStr = context.getString(R.string.map_permission_loction_title)
                descStr = context.getString(R.string.map_permission_loction_desc)
            }
            Permisssion.CAMERA -> {
                nameStr = context.getString(R.string.map_permission_camera_title)
                descStr = context.getString(R.string.map_permission_camera_desc)
            }
            Permisssion.CONTACT -> {
                nameStr = context.getString(R.string.map_permission_contacter_title)
                descStr = context.getString(R.string.map_permission_contacter_desc)
            }
            Permisssion.EXTERNAL_STORAGE -> {
                nameStr = context.getString(R.string.map_permission_external_storage_title)
                descStr = context.getString(R.string.map_permission_external_storage_desc)
            }
            Permisssion.RECORD_AUDIO -> {
                nameStr = context.getString(R.string.map_permission_record_audio_title)
                descStr = context.getString(R.string.map_permission_record_audio_desc)
            }
            else -> {}
        }
        if (nameStr.isNotEmpty() && descStr.isNotEmpty() && ::decorView.isInitialized) {
            name.text = nameStr
            desc.text = descStr
            decorView.addView(rootView)
        }
    }

    fun showPermissionText(context : Context?, name : String?, desc : String?) {
        if (context !is Activity) {
            return
        }

        decorView = context.window.decorView as ViewGroup
        val inflate = LayoutInflater.from(context)
        rootView = inflate.inflate(R.layout.map_common_permission_desc_view, decorView, false)

        val nameView: TextView = rootView.findViewById(R.id.permission_name)
        val descView: TextView = rootView.findViewById(R.id.permission_desc)

        // Null or empty texts stop here, after the views were stored, so nothing is added.
        if (name.isNullOrEmpty() || desc.isNullOrEmpty()) {
            return
        }

        if (::decorView.isInitialized) {
            nameView.text = name
            descView.text = desc
            decorView.addView(rootView)
        }
    }
}
