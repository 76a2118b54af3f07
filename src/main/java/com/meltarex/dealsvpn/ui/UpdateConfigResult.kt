/*
 * Reads version, message and data from the fetched JSON and compares the version with the stored
 * "update" preference. MainActivity.loadArray receives the data only when the user taps update.
 * Otherwise showError decides whether a toast reports up-to-date or failure.
 */
package com.meltarex.dealsvpn.ui

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonElement
import com.meltarex.dealsvpn.MainActivity
import com.meltarex.dealsvpn.R
import com.meltarex.dealsvpn.extension.toast

/**
 * Offers the fetched config in an update sheet when its version is newer than the stored one.
 */
internal class UpdateConfigResult(
    private val jsonElement: JsonElement?,
    private val activity: MainActivity,
    private val showError: Boolean,
) {
    fun run() {
        if (jsonElement != null) {
            // The version is compared as a double, so a stored "1.2" against a fetched 1.10
            // compares 1.1 < 1.2 and no sheet appears.
            val version: Double = jsonElement.asJsonObject.get("version").asDouble
            val message = jsonElement.asJsonObject.get("message").asString
            val arrayData = jsonElement.asJsonObject.getAsJsonArray("data")
            // A missing preference reads as "0.0", so any fetched version above zero offers an
            // update.
            val current: String = activity.settings.prefs.getString("update", "0.0")!!
            if (version > current.toDouble()) {
                val sheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
                val dialogLayout: View = activity.layoutInflater.inflate(R.layout.bottom_sheetdialog_update, null)
                val title = dialogLayout.findViewById<TextView>(R.id.sheet_title)
                val sheetMessage = dialogLayout.findViewById<TextView>(R.id.sheet_message)
                title.text = activity.getString(R.string.dialog_update_title)
                sheetMessage.text = message

                val cancelButton = dialogLayout.findViewById<Button>(R.id.sheet_cancel)
                val updateButton = dialogLayout.findViewById<Button>(R.id.sheet_confirm)
                cancelButton.setOnClickListener { sheetDialog.dismiss() }
                // Dismisses the sheet first, then hands the captured data array and fetched
                // version to loadArray.
                updateButton.setOnClickListener {
                    sheetDialog.dismiss()
                    activity.loadArray(arrayData, version)
                }
                sheetDialog.setContentView(dialogLayout)
                sheetDialog.show()
            } else if (showError) {
                toast(activity, R.string.toast_update_latest)
            }
        } else if (showError) {
            toast(activity, R.string.toast_update_failed)
        }
    }
}
