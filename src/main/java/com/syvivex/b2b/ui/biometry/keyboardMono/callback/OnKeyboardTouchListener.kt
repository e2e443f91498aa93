/*
 * Callback fired when the touch ID control is tapped.
 */
package com.syvivex.b2b.ui.biometry.keyboardMono.callback

interface OnKeyboardTouchListener {

    fun onTouchIdClick()

}
