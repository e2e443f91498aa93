package com.syvivex.b2b.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts [text] on the clipboard as plain text; without a clipboard service nothing is copied.
 */
fun Context.setClipBoard(text: CharSequence?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    clipboard?.setPrimaryClip(ClipData.newPlainText(null, text))
}
