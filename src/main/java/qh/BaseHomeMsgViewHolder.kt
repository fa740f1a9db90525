/*
 * Card holders implement bind, and handleMsg just binds. jumpCard reuses jumpBottom, so a click on
 * the card and one on its bottom open the same target.
 */
package qh

import android.view.View
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** A home message card: binds a [HomeMsg]; a click on the card jumps as the card's bottom does. */
abstract class BaseHomeMsgViewHolder(itemView: View) : JumpViewHolder(itemView) {

    abstract fun bind(msgHH: HomeMsg)

    override fun handleMsg(msgHH: HomeMsg) = bind(msgHH)

    protected fun jumpCard(msgHH: HomeMsg) = jumpBottom(msgHH)
}
