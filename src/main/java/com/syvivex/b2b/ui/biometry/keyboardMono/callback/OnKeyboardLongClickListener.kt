/*
 * Callback fired when every entry should be removed at once.
 */
package com.syvivex.b2b.ui.biometry.keyboardMono.callback

interface OnKeyboardLongClickListener {

    fun onRemoveAll()

}
