package com.syvivex.b2b.ui

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.BindingAdapter
import com.syvivex.b2b.extensions.setClipBoard

/**
 * Copies the text [view] shows at the time of the click and shows [hintText] as a short toast.
 */
class CopyOnClickListener(private val hintText: String, private val view: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.context.setClipBoard(view.text.toString())
        Toast.makeText(view.context, hintText, Toast.LENGTH_SHORT).show()
    }
}

@BindingAdapter("copyOnClick")
fun copyOnClick(view: TextView, hintText: String) {
    view.setOnClickListener(CopyOnClickListener(hintText, view))
}

@BindingAdapter("copyWithToast")
fun copyWithToast(view: TextView, hintText: String) {
    view.setOnClickListener(CopyOnClickListener(hintText, view))
}
