/*
 * A mutable style holder. A backgroundRes of zero leaves the dialog's background unset.
 */
package ru

/** How a picker dialog looks: its background, padding and the picker's top margin (px). */
class DialogStyle {
    var backgroundRes: Int = 0
    var padding: Int = 0
    var topMargin: Int = 0
}
