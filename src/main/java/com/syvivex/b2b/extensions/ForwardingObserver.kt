package com.syvivex.b2b.extensions

import androidx.lifecycle.Observer

// Observer that forwards every change to the given function.
class ForwardingObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    /**
     * Every value is passed through unchanged, including null.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
