package com.meltarex.dealsvpn.ui

import com.tencent.mmkv.MMKV

/** Supplies the multi-process MMKV store holding the settings. */
internal object SettingsStorageProvider : () -> MMKV {
    /**
     * Multi-process mode keeps this store consistent when several processes open it.
     */
    override fun invoke(): MMKV = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)
}
