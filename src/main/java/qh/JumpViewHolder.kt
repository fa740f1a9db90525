/*
 * Base home-list view holder with a final bindData that sends items of type 3, 20, 5 or 6 to the
 * subclass's handleMsg as HomeMsg. Subclasses call jumpButton or jumpBottom, which dispatch the
 * message with a jump code and then log the click.
 */
package qh

import android.view.View
import com.didi.sdk.business.api.AppInfo as BusinessContext
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListData.Item
import com.didi.sdk.business.core.home.util.HomeTrackUtil as Tracker
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import nj.MarketingMsgDispatcher

abstract class JumpViewHolder(itemView: View) : HHHomeListAdapter.ViewHolder(itemView) {

    private val typeJumpButton = 1
    private val typeJumpBottom = 2
    private val typeJumpCard = 3

    protected open fun jumpButton(msgHH: HomeMsg) {
        // Dispatch runs before tracking, so if dispatch throws, the click is not logged.
        MarketingMsgDispatcher.dispatch(itemView.getContext(), msgHH, typeJumpButton)
        Tracker.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }

    protected open fun jumpBottom(msgHH: HomeMsg) {
        MarketingMsgDispatcher.dispatch(itemView.getContext(), msgHH, typeJumpBottom)
        Tracker.trackMsgItemClick("home", msgHH.mStatisticsContent)
    }

    final override fun bindData(itemData: Item, position: Int) {
        when (itemData.type) {
            // The cast assumes these item types carry HomeMsg data; any other data throws
            // ClassCastException.
            3, 20, 5, 6 -> handleMsg(itemData.data as HomeMsg)
            // Unexpected item types only fail in debuggable builds
            else -> if (BusinessContext.getInstance().isDebuggable) {
                throw IllegalStateException("The type(" + itemData.type + ") mismatch, expect type is 3 or 6 or 5")
            }
        }
    }

    abstract fun handleMsg(msgHH: HomeMsg)
}
