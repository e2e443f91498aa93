/*
 * Starts an oddments refresh for the shown product. It raises the progress flag, then asks the
 * view model to update, using a separate request and result handler for COMPOSITION products.
 */
package com.syvivex.b2b.ui.fragment

import android.view.View
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.extensions.singleObserve

class OddmentsRefreshClickListener(private val fragment: ProductFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The ?. skips setting the flag when the binding field is null, but the request below
        // still runs.
        fragment.binding.mIsOddmentsRefreshProgress?.set(true)
        if (fragment.productType != Product.ViewType.COMPOSITION) {
            fragment.productViewModel.updateOddments(fragment.productRef).singleObserve(
                fragment.viewLifecycleOwner, WishResultHandler(fragment)
            )
        } else {
            fragment.productViewModel.updateOddmentsOnProductComposition(fragment.productRef)
                .singleObserve(
                    fragment.viewLifecycleOwner,
                    WishResultHandlerAlt(fragment)
                )
        }
    }
}
