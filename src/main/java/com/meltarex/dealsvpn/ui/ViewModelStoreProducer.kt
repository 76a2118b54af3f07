/*
 * Returns the activity's ViewModel store on each call rather than capturing it at construction.
 */
package com.meltarex.dealsvpn.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
