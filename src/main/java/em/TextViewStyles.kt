/*
 * Extensions that switch a TextView between a highlighted style (highlight drawable, white text)
 * and a normal style (normal drawable, black text) through ViewBackgroundHelper, using the same
 * other arguments.
 */
package em

import android.graphics.Color
import android.widget.TextView

import com.didi.sdk.business.view.R

import im.ViewBackgroundHelper

// 扩展函数：应用高亮样式
fun TextView.applyHighlightStyle() {
    ViewBackgroundHelper.setBackground(this, R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}

// 扩展函数：应用普通样式
fun TextView.applyNormalStyle() {
    ViewBackgroundHelper.setBackground(this, R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}
