package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ScreenUtils

/**
 * ## 资源与色彩相关扩展
 * Extension functions around resources, colors and Number conversions.
 *
 * 说明：
 * - 提供简单便捷的资源读取与颜色解析方法
 * - 方法均为纯工具，无副作用
 */
/**
 * 获取尺寸资源对应的像素值。
 */
val Int.dimensionPixelSize: Int
    get() = AppContext.appResource.getDimensionPixelSize(this)


/**
 * 解析颜色字符串（支持 "#RRGGBB" 或 "#AARRGGBB" 以及可被 `Color.parseColor` 识别的常见格式）。
 * 解析失败时返回透明色。
 */
val String?.color: Int
    get() = parseColorOrDefault(default = Color.TRANSPARENT)

/**
 * 解析颜色字符串（支持 "#RRGGBB" 或 "#AARRGGBB" 以及可被 `Color.parseColor` 识别的常见格式）。
 * 解析失败时返回 [default]。
 */
fun String?.parseColorOrDefault(@ColorInt default: Int = Color.TRANSPARENT): Int {
    // A null receiver skips parsing and returns default unchanged.
    if (this == null) return default
    // Color.parseColor throws on an unknown or empty string. runCatching turns any such failure
    // into default.
    return runCatching { Color.parseColor(this) }.getOrDefault(default)
}


/**
 * 以 Int 形式进行 dp -> px 转换。
 */
val Number.px: Int get() = pxFloat.toInt()

/**
 * 以 Float 形式进行 dp -> px 转换。
 */
val Number.pxFloat: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        Resources.getSystem().displayMetrics)

/**
 * 从 [ColorRes] 获取颜色 Int；资源 ID 不大于 0 时返回 0。
 */
val Int.color: Int
    get() = if (this <= 0) 0 else ContextCompat.getColor(
        AppContext.appContext, this)

/**
 * 从 Drawable 资源 ID 获取 [Drawable]。
 */
val Int.drawable: Drawable?
    get() = ContextCompat.getDrawable(AppContext.appContext, this)

/**
 * 从字符串资源获取字符串；资源 ID 不大于 0 时返回空串。
 */
val Int.string: String
    get() = if (this <= 0) "" else AppContext.appContext.getString(this)

/**
 * 从字符串资源获取格式化字符串；资源 ID 不大于 0 时返回空串。
 *
 * @param params 格式化参数。
 */
fun Int.formatString(vararg params: Any?): String =
    if (this <= 0) "" else AppContext.appResource.getString(this, *params)

/**
 * 屏幕宽度（px）。
 */
val screenWidth: Int
    get() = ScreenUtils.getScreenWidth()

/**
 * 屏幕高度（px）。
 */
val screenHeight: Int
    get() = ScreenUtils.getScreenHeight()

/**
 * 状态栏高度（px）。
 */
val statusBarHeight: Int
    get() = ScreenUtils.getStatusBarHeight()

/**
 * 解析颜色字符串并回退到指定颜色资源。
 *
 * 说明：
 * - 若接收者为 null，则返回 `default` 对应颜色。
 * - 若解析失败，则返回 `default` 对应颜色。
 */
fun String?.parseColorResOrDefault(@ColorRes default: Int = android.R.color.transparent): Int {
    if (this == null) {
        // default is a color resource ID, not a color. An ID of 0 or less yields 0, which is fully
        // transparent.
        return default.color
    }
    // default.color is resolved before parsing, even when parsing succeeds. An ID that does not
    // exist throws outside runCatching.
    return runCatching { Color.parseColor(this) }.getOrDefault(default.color)
}
