package com.syvivex.b2b.viewmodel

/**
 * A tap on the screen that the view model answers itself: emit runs the answer.
 */
class TapEvent(private val onTap: () -> Unit) {
    fun emit() = onTap()
}
