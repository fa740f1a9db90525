/*
 * Makes a TagFlowLayout render each tag as a TagView. At construction it installs an adapter:
 * createView makes a new TagView, and bindView passes each TagInfo to that view's bindTag.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.tag.TagFlowLayout
import hu.TagInfo
import kotlin.jvm.JvmOverloads

class CustomTagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TagFlowLayout(context, attrs, defStyleAttr) {

    init {
        setAdapter(object : TagFlowLayout.TagAdapter {
            override fun createView(parent: ViewGroup)  : View {
                return TagView(parent.context)
            }

            // The safe cast means a view that is not a TagView is left unbound.
            override fun bindView(itemView: View, tag: TagInfo) {
                (itemView as? TagView)?.bindTag(tag)
            }
        })
    }
}
