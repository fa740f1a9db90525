package com.didi.sdk.view.dialog

/** The app's alert dialogs. */
class AlertController {
    /** The icon an alert shows. */
    enum class IconType { INFO, SUCCESS, ERROR }
}
