package com.meltarex.dealsvpn.ui

import com.meltarex.dealsvpn.MainActivity
import com.meltarex.dealsvpn.R
import com.meltarex.dealsvpn.extension.toast

/** Reports a failed update check when [setUp] is set. */
internal class UpdateConfigFailure(private val setUp: Boolean, private val activity: MainActivity) {
    fun run() {
        // Without setUp the failure stays silent, as in UpdateConfigResult.
        if (setUp) {
            toast(activity, R.string.toast_update_failed)
        }
    }
}
