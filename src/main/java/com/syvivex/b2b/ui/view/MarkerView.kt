/*
 * Frame layout that inflates its marker layout into itself at construction, so binding exposes the
 * child views right away. JvmOverloads gives the constructors needed for code and XML inflation.
 */
package com.syvivex.b2b.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ua.com.evnotia.databinding.MarkerViewBinding

@SuppressLint("CustomViewStyleable")
class MarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var binding: MarkerViewBinding = MarkerViewBinding.inflate(LayoutInflater.from(context), this, true)
}
