package com.syvivex.b2b.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * A short toast; nothing is shown while the fragment has no context.
 */
fun Fragment.toast(text: String) {
    context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
}
