package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.util.Wish

/**
 * Handler for a wish result. When the wish failed, surfaces the exception
 * via handleException and hides the oddments refresh progress.
 */
internal class WishResultHandler(
    private val fragment: ProductFragment
) : (Wish<*>) -> Unit {
    override fun invoke(wish: Wish<*>) {
        // Successful wishes are ignored.
        if (!wish.ok) {
            // A failed wish must carry an exception, or the !! throws.
            fragment.handleException(wish.exceptionValue!!)
            fragment.binding.mIsOddmentsRefreshProgress?.set(false)
        }
    }
}
