/*
 * Describes a file-picker request, builds its Intent, and maps the returned result back to URIs.
 */
package wa

import android.content.Intent
import android.net.Uri

interface FileChooserParams : BaseCallback {
    val acceptTypes: Array<String?>?

    val filenameHint: String?

    val isCaptureEnabled: Boolean

    val mode: Int

    val title: CharSequence?

    fun createIntent(): Intent?

    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?
}
