/*
 * On a failed wish, passes its exception to the fragment's handler and stops the oddments refresh
 * progress; successful wishes are ignored.
 */
package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.util.Wish

/** Same body as WishResultHandler. */
internal class WishResultHandlerAlt(
    private val fragment: ProductFragment
) : (Wish<*>) -> Unit {
    override fun invoke(wish: Wish<*>) {
        if (!wish.ok) {
            // Expects a failed wish to carry an exception, since the !! throws if it is null.
            fragment.handleException(wish.exceptionValue!!)
            fragment.binding.mIsOddmentsRefreshProgress?.set(false)
        }
    }
}
