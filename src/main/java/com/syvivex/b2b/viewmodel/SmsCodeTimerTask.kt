/*
 * Counts down the SMS code resend wait: each run takes 1000 from the shared counter and posts
 * 00:SS to timeToNextSms.
 */
package com.syvivex.b2b.viewmodel

import java.util.TimerTask
import kotlin.jvm.internal.Ref

class SmsCodeTimerTask(
    private val newTime: Ref.LongRef,
    private val viewModel: LoginPhoneViewModel
) : TimerTask() {

    override fun run() {
        newTime.element -= 1000
        val timer = newTime.element / 1000
        val time =
            "00:" + String.format("%02d", timer)
        viewModel.timeToNextSms.postValue(time)

        // At zero, it re-enables the code request and clears the view model's timer fields.
        if (timer == 0L) {
            viewModel.isSmsCodeAvailableEvent.postValue(true)
            viewModel.smsCodeResendTimer?.cancel()
            viewModel.smsCodeTimerTask?.cancel()
            viewModel.smsCodeResendTimer = null
            viewModel.smsCodeTimerTask = null
        }

    }
}
