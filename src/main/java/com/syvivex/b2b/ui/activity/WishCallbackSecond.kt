/*
 * A callback taking any value, possibly null, that does nothing.
 */
package com.syvivex.b2b.ui.activity


internal object WishCallbackSecond : (Any?) -> Unit {
    override fun invoke(it: Any?) {

    }
}
