/*
 * Builds a Widget from a Context and a boolean dimEnable flag.
 */
package app.widgets

import android.content.Context

/**
 * 小部件的创建工厂接口定义
 */
interface WidgetFactory {
    fun create(context: Context, dimEnable: Boolean): Widget
}
