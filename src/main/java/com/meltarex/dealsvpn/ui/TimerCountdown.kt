package com.meltarex.dealsvpn.ui

import android.content.Context
import android.os.CountDownTimer

import androidx.core.content.ContextCompat

import com.meltarex.dealsvpn.MainActivity
import com.meltarex.dealsvpn.R
import com.meltarex.dealsvpn.util.Utils

/**
 * Shows the remaining time on [MainActivity]'s timer label, in red once it drops to the warning
 * time, and stops the VPN service when the time runs out.
 */
class TimerCountdown(millisInFuture: Long, private val activity: MainActivity) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.timerText.text = activity.format(millisUntilFinished)
        val warningThreshold = activity.warningTime
        // The boundary counts as a warning: with warningTime 60000, a tick at exactly 60000 ms
        // already shows red.
        if (warningThreshold >= millisUntilFinished) {
            activity.binding.timerText.setTextColor(ContextCompat.getColor(activity, R.color.colorRed))
        } else {
            activity.binding.timerText.setTextColor(ContextCompat.getColor(activity, R.color.colorBackgroundTimer))
        }
    }

    override fun onFinish() {
        activity.countdownTimer = null
        // onTick may not fire at zero, so the final label is set here.
        activity.binding.timerText.text = "00:00:00"
        // The service is stopped only while the tunnel is running; a stopped one is left alone.
        if (activity.vpnStatus.running) {
            Utils.stopVService(activity)
        }
    }
}
