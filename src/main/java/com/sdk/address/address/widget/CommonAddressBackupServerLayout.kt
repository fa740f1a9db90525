/*
 * Shows the backup-server setting as a row whose switch mirrors a boolean. The caller writes that
 * boolean after the server answers and hears taps through setOnSwitchClickListener.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.sdk.address.R

/** The backup-server row: its switch shows the server's state, and a tap asks to change it. */
class CommonAddressBackupServerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val switchView: CompoundButton

    init {
        LayoutInflater.from(context).inflate(R.layout.common_address_backup_server_layout, this)
        switchView = findViewById(R.id.backup_server_switch)
    }

    var backupServerSwitch: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    fun setOnSwitchClickListener(listener: () -> Unit) {
        // The listener is set on the whole row, so a tap anywhere on it calls the listener. This
        // code does not flip the switch on a tap; the caller sets it through backupServerSwitch.
        setOnClickListener { listener() }
    }
}
