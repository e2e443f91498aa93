package com.syvivex.b2b.viewmodel

import java.util.TimerTask

import kotlin.jvm.internal.Ref

// Counts down the resend delay once per second and re-enables resending when it reaches zero.
class ResendTimerTask(val newTime: Ref.LongRef, val model: LoginEmailViewModel) : TimerTask() {

    override fun run() {
        newTime.element -= 1000L
        // For example, 30000 ms drops to 29000 and is shown as "00:29".
        val formatTime = "00:" + String.format("%02d", newTime.element / 1000L)
        model.timeLiveData.postValue(formatTime)

        // This uses integer division, so any remainder under 1000 ms counts as zero. For example,
        // 1500 ms drops to 500 ms, which counts as zero, and the countdown ends.
        if (newTime.element / 1000L == 0L) {
            model.isResendAvailable.postValue(true)
            model.resendTimer?.cancel()
            model.timerTask?.cancel()
            // Both references are nulled so the model keeps no cancelled timer or task.
            model.resendTimer =null
            model.timerTask =null
        }
    }
}
