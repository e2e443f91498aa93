/*
 * A Wish callback of any type that ignores its argument.
 */
package com.syvivex.b2b.ui.activity

import com.syvivex.b2b.util.Wish

internal object WishCallbackFirst : (Wish<*>) -> Unit {
    override fun invoke(it: Wish<*>) {

    }
}
