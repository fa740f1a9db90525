/*
 * A text button that records each touch. On down it keeps a copy of the event; on up it builds a
 * BroadOrderCheatModel from the down position, the down time and the up time, which getCheatModel
 * then returns.
 */
package gk

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel

/** The order card's invite button; it keeps how it was last touched. */
class GrabButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var title: String? = null
    /**
     * Copied with obtain, because the event passed in may be reused after the call.
     */
    private var down: MotionEvent? = null
    private var cheatModel: BroadOrderCheatModel? = null

    /** The order the button grabs. */
    fun setTitle(title: String?) {
        this.title = title
    }

    fun getCheatModel(): BroadOrderCheatModel? = cheatModel

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> down = MotionEvent.obtain(event)
            // An up with no earlier down leaves the previous model in place.
            MotionEvent.ACTION_UP -> down?.let { cheatModel = BroadOrderCheatModel(it.x, it.y, it.eventTime, event.eventTime) }
        }
        // Touch still goes to the base class, so clicks work as usual.
        return super.onTouchEvent(event)
    }
}
