/*
 * A horizontal-style ProgressBar for page loads. reset sets its progress back to 0.
 */
package qa

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The loading bar above a web page. */
class WebIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    fun reset() {
        progress = 0
    }
}
