/*
 * Reports a legacy migration outcome on MainActivity with a toast; only on success does it also
 * refresh the server views.
 */
package com.meltarex.dealsvpn.ui

import com.meltarex.dealsvpn.MainActivity
import com.meltarex.dealsvpn.R
import com.meltarex.dealsvpn.extension.toast

class MigrateLegacyNotifier(private val result: Boolean, private val activity: MainActivity) {
    fun run() {
        if (result) {
            toast(activity, activity.getString(R.string.migration_success))
            activity.refreshServerViews()
        } else {
            toast(activity, activity.getString(R.string.migration_fail))
        }
    }
}
