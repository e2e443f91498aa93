/*
 * Runs one of two deferred actions by classId. 0 scrolls a ProductFragment's scroll view to the
 * bottom, and any other id posts false to a PinCodeMonoFragment's biometric event.
 */
package com.syvivex.b2b.ui.fragment

import android.view.View
import com.syvivex.b2b.ui.biometry.PinCodeMonoFragment

class ScrollOrBiometricRunnable(private val target: BaseFragment, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> (target as ProductFragment).binding.scrollView.fullScroll(View.FOCUS_DOWN)
            else -> (target as PinCodeMonoFragment).viewModel.showBiometricEvent.postValue(false)
        }
    }
}
