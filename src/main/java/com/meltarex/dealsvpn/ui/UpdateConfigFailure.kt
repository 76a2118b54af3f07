package com.meltarex.dealsvpn.ui

import com.meltarex.dealsvpn.MainActivity
import com.meltarex.dealsvpn.R
import com.meltarex.dealsvpn.extension.toast

/** Reports a failed update check when [showError] is set. */
internal class UpdateConfigFailure(private val showError: Boolean, private val activity: MainActivity) {
    fun run() {
        // Without showError the failure stays silent, as in UpdateConfigResult.
        if (showError) {
            toast(activity, R.string.toast_update_failed)
        }
    }
}
