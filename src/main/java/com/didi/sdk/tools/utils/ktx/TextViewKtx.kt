package com.didi.sdk.tools.utils.ktx

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * ## TextView 相关扩展
 * Extension functions for TextView convenience.
 *
 * 说明：
 * - 提供常用的 drawable 设置与宽高扩展
 */

/**
 * 设置 start 侧复合 Drawable 的宽高（dp）。
 *
 * @param width 目标宽度（dp，内部通过 `px` 转为像素）。
 * @param height 目标高度；默认与宽度相同。
 */
fun TextView.setCompoundDrawableStartSize(width: Float, height: Float = width) {
    // Index 0 is the start slot. The bounds are changed in place, and the drawable is passed back
    // so the view lays out again with the new size. An empty slot passes null back and changes
    // nothing. Sizes go from dp to px using the system density and are truncated: 10f at density
    // 2.75 gives 27.
    compoundDrawablesRelative[0]?.apply { setBounds(0, 0, width.px, height.px) }.also {
        setCompoundDrawablesRelative(
            it,
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )
    }
}

/**
 * 通过 Drawable 资源与指定像素尺寸设置左侧图标。
 *
 * @param leftDrawableRes 左侧图标资源 ID。
 * @param width 宽度（px）。
 * @param height 高度（px）。
 * @param padding 与文本间距（px）。
 */
fun TextView.setLeftDrawableResWithSize(leftDrawableRes: Int, width: Int, height: Int, padding: Int = 0) =
    setLeftDrawableWithSize(leftDrawableRes.drawable, width, height, padding)

/**
 * 指定像素尺寸设置右侧图标。
 *
 * @param rightDrawable 右侧图标。
 * @param width 宽度（px）。
 * @param height 高度（px）。
 * @param padding 与文本间距（px）。
 */
fun TextView.setRightDrawableWithSize(
    rightDrawable: Drawable?,
    width: Int,
    height: Int,
    padding: Int = 0
) {
    // setCompoundDrawables draws with the bounds as they stand, so they are set first. The other
    // three sides are cleared, and the padding applies to every side.
    rightDrawable?.setBounds(0, 0, width, height)
    setCompoundDrawables(null, null, rightDrawable, null)
    compoundDrawablePadding = padding
}

/**
 * 设置 right 侧复合 Drawable 的宽高（dp）。
 * 取 right 侧的 Drawable，调整后设置回 right 侧。
 *
 * @param width 目标宽度。
 * @param height 目标高度；默认与宽度相同。
 */
fun TextView.setCompoundDrawableRightSize(width: Float, height: Float = width) {
    // This reads absolute slot 2 and writes through the absolute setter. Top, bottom and left are
    // kept from the absolute slots.
    compoundDrawables[2]?.apply { setBounds(0, 0, width.px, height.px) }.also {
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            it,
            compoundDrawables[3]
        )
    }
}

/**
 * 设置 end 侧复合 Drawable 的宽高（dp）。
 *
 * @param width 目标宽度。
 * @param height 目标高度；默认与宽度相同。
 */
fun TextView.setCompoundDrawableEndSize(width: Float, height: Float = width) {
    // An empty end slot passes null back and leaves the view unchanged. The sizes are truncated to
    // px in the same way as the start variant.
    compoundDrawablesRelative[2]?.apply { setBounds(0, 0, width.px, height.px) }.also {
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            it,
            compoundDrawablesRelative[3]
        )
    }
}

/**
 * 设置右侧图标（自动按图标原始大小设置边界）。
 *
 * @param rightDrawable 右侧图标。
 * @param padding 图标与文本之间间距（px）。
 */
fun TextView.setRightDrawable(rightDrawable: Drawable?, padding: Int = 0) {
    // A drawable with no intrinsic size reports -1 here, which gives it empty bounds. The other
    // three sides are cleared.
    rightDrawable?.setBounds(0, 0, rightDrawable.intrinsicWidth, rightDrawable.intrinsicHeight)
    setCompoundDrawables(null, null, rightDrawable, null)
    compoundDrawablePadding = padding
}

/**
 * 通过资源设置右侧图标。
 *
 * @param rightDrawableRes 图标资源 ID。
 * @param padding 间距（px）。
 */
fun TextView.setRightDrawableRes(rightDrawableRes: Int, padding: Int = 0) =
    setRightDrawable(rightDrawableRes.drawable, padding)

/**
 * 通过资源与像素尺寸设置右侧图标。
 *
 * @param rightDrawableRes 图标资源 ID。
 * @param width 宽度（px）。
 * @param height 高度（px）。
 * @param padding 间距（px）。
 */
fun TextView.setRightDrawableResWithSize(
    rightDrawableRes: Int,
    width: Int,
    height: Int,
    padding: Int = 0
) = setRightDrawableWithSize(rightDrawableRes.drawable, width, height, padding)

/**
 * 设置左侧图标（按图标原始大小设置边界）。
 *
 * @param leftDrawable 左侧图标。
 * @param padding 与文本间距（px）。
 */
fun TextView.setLeftDrawable(leftDrawable: Drawable?, padding: Int = 0) {
    // The bounds use the intrinsic size, so a drawable reporting -1 gets empty bounds. The right,
    // top and bottom drawables are cleared.
    leftDrawable?.setBounds(0, 0, leftDrawable.intrinsicWidth, leftDrawable.intrinsicHeight)
    setCompoundDrawables(leftDrawable, null, null, null)
    compoundDrawablePadding = padding
}

/**
 * 设置 left 侧复合 Drawable 的宽高（dp）。
 *
 * @param width 目标宽度。
 * @param height 目标高度；默认与宽度相同。
 */
fun TextView.setCompoundDrawableLeftSize(width: Float, height: Float = width) {
    // This uses the absolute left slot. If that slot is empty, nothing changes.
    compoundDrawables[0]?.apply { setBounds(0, 0, width.px, height.px) }.also {
        setCompoundDrawables(
            it,
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
    }
}

/**
 * 通过资源设置左侧图标。
 *
 * @param leftDrawableRes 图标资源 ID。
 * @param padding 间距（px）。
 */
fun TextView.setLeftDrawableRes(leftDrawableRes: Int, padding: Int = 0) =
    setLeftDrawable(leftDrawableRes.drawable, padding)

/**
 * 指定像素尺寸设置左侧图标。
 *
 * @param leftDrawable 左侧图标。
 * @param width 宽度（px）。
 * @param height 高度（px）。
 * @param padding 间距（px）。
 */
fun TextView.setLeftDrawableWithSize(
    leftDrawable: Drawable?,
    width: Int,
    height: Int,
    padding: Int = 0
) {
    // The bounds must be set before handing the drawable over. All other sides are cleared.
    leftDrawable?.setBounds(0, 0, width, height)
    setCompoundDrawables(leftDrawable, null, null, null)
    compoundDrawablePadding = padding
}
