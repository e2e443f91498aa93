/*
 * Edit text that keeps at most one watcher added through addTextChangedListener. Each new watcher
 * first removes the previous one, so repeated setup never stacks duplicate listeners.
 */
package com.syvivex.b2b.ui.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SingleListenerEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs,
        defStyle
    )

    var textWatcher: TextWatcher? = null

    override fun addTextChangedListener(watcher: TextWatcher) {
        // The old watcher must be detached before the field is overwritten, or it could no longer
        // be removed.
        this.textWatcher?.let {
            removeTextChangedListener(it)
            this.textWatcher = null
        }
        this.textWatcher = watcher
        super.addTextChangedListener(watcher)
    }
}
