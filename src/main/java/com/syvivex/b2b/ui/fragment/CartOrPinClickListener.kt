/*
 * Dispatches one click by classId: 0 treats the target as a ProductFragment and, when the catalog
 * is current, opens either the add-to-cart flow or the cart. Any other id treats the target as a
 * PinCodeMonoFragment and posts a view-model event chosen by its current screen state.
 */
package com.syvivex.b2b.ui.fragment

import android.view.View
import com.syvivex.b2b.extensions.handleCatalogNeedUpdate
import com.syvivex.b2b.ui.activity.AddToCartActivity
import com.syvivex.b2b.ui.activity.CartActivity
import com.syvivex.b2b.ui.biometry.PinCodeMonoFragment

class CartOrPinClickListener(private val target: BaseFragment, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // classId must match the target's real type, since each branch casts without a check and a
        // mismatch throws ClassCastException.
        when (classId) {
            0 -> {
                val fragment = (target as ProductFragment)
                if (fragment.catalogViewModel.isCatalogUpToDate()) {
                    // An exact match with 0.0 means the product is not in the cart yet. Any other
                    // quantity opens the cart focused on this product.
                    if (fragment.productViewModel.state.cartQuantity.get() == 0.0) {
                        AddToCartActivity.process(
                            fragment.requireContext(),
                            fragment.productRef,
                            fragment.productType.value
                        )
                    } else {
                        CartActivity.start(fragment.requireContext(), fragment.productRef)
                    }
                } else {
                    // When the catalog is stale, neither activity starts.
                    fragment.context.handleCatalogNeedUpdate()
                }
            }
            else -> {
                (target as PinCodeMonoFragment).apply {
                    // первые два состояния экрана подтверждают пин, третье предлагает выход
                    when (currentScreenState.ordinal) {
                        0, 1 -> {
                            viewModel.pinSuccessfullyConfirmedEvent.postValue(null)
                        }
                        2 -> {
                            // Ordinals above 2 fall through and post nothing.
                            viewModel.showConfirmLogoutEvent.postValue(null)
                        }
                    }
                }
            }
        }
    }
}
