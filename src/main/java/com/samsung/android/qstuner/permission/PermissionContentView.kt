/*
 * A LinearLayout that inflates the permission content and adds one row describing the overlay
 * (system alert window) permission. Tapping the row container opens a settings dialog. Its
 * Settings button opens the system overlay permission screen for this app, and its Cancel button
 * opens a deny dialog. The deny dialog's Retry button reopens the settings dialog, so the two
 * dialogs can alternate until the user picks OK or Settings.
 */
package com.samsung.android.qstuner.permission

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.samsung.android.qstuner.R

class PermissionContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // Attaching to this view makes the layout's children its own, which onFinishInflate then
        // looks up by id.
        LayoutInflater.from(context).inflate(R.layout.permission_content_view, this, true)
    }

    private fun showPermissionDisallowDialog() {
        // OK only closes the dialog and ends the loop.
        AlertDialog.Builder(context)
            .setMessage(context.resources.getString(R.string.permission_deny_description))
            .setPositiveButton(context.resources.getString(R.string.ok_text)) { dialog, which ->
                dialog.dismiss()
            }
            .setNegativeButton(context.resources.getString(R.string.retry_text)) { dialog, which ->
                dialog.dismiss()
                // The current dialog is dismissed before the next one opens, so only one is on
                // screen at a time.
                showPermissionSettingsDialog()
            }
            .show()
    }

    private fun showPermissionSettingsDialog() {
        AlertDialog.Builder(context)
            .setMessage(context.resources.getString(R.string.permission_allow_description))
            .setPositiveButton(context.resources.getString(R.string.settings_text)) { dialog, which ->
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
                // The "package:" URI scopes the settings screen to this app. A standard
                // AlertDialog button closes its dialog after the click.
                context.startActivity(intent)
            }
            .setNegativeButton(context.resources.getString(R.string.cancel_text)) { dialog, which ->
                dialog.dismiss()
                // Cancelling the settings prompt leads to the deny explanation rather than just
                // closing.
                showPermissionDisallowDialog()
            }
            .show()
    }

    /**
     * This runs only when the view is inflated from XML, so a view built directly in code gets
     * neither the row nor the click listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        val permissionItemContainer = findViewById<LinearLayout>(R.id.permission_item_container)
        permissionItemContainer.setOnClickListener{
            showPermissionSettingsDialog()
        }

        val sensitivePermissionItem = LayoutInflater.from(context)
            .inflate(R.layout.sensitive_permission_item, permissionItemContainer, false)
        val title = sensitivePermissionItem.findViewById<TextView>(R.id.sensitive_permission_item_title)
        title.text = sensitivePermissionItem.context.getString(R.string.permission_name_system_alert_window)
        val description = sensitivePermissionItem.findViewById<TextView>(R.id.sensitive_permission_item_description)
        // The description is formatted with the dashboard box title string.
        description.text = sensitivePermissionItem.context.getString(R.string.permission_description_system_alert_window, sensitivePermissionItem.context.getString(R.string.full_qs_expanded_dashboard_box_main_title))
        permissionItemContainer.addView(sensitivePermissionItem)
    }
}
