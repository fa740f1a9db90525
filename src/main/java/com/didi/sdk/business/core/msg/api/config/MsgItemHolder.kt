package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the message list that a [MsgViewHolderFactory] builds. */
abstract class MsgItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
