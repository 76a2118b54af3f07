package com.meltarex.dealsvpn.ui

/** Boolean callback that ignores its value. */
internal object BooleanNoOpCallback : (Boolean) -> Unit {
    /**
     * Always returns Unit, whatever the value, for callers that require a callback.
     */
    override fun invoke(value: Boolean) = Unit
}
