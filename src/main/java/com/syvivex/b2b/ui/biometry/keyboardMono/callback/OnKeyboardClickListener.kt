/*
 * Callback for a key tap, which passes the key's string, and for a remove tap.
 */
package com.syvivex.b2b.ui.biometry.keyboardMono.callback

interface OnKeyboardClickListener {

    fun onKeyClick(key: String)

    fun onRemoveClick()

}
