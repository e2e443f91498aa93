/*
 * When run, clears both the general and the search progress flags on the binding, skipping any
 * flag that is null.
 */
package com.syvivex.b2b.ui.activity

class SearchProgressResetRunnable(private val activity: SearchActivity) : Runnable {

    override fun run() {
        activity.binding.mIsProgress?.set(false)
        activity.binding.mIsSearchProgress?.set(false)
    }
}
