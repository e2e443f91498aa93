package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.data.model.CartItem

/** Updates the view model's cart quantity from the cart item's quantity. */
internal class CartQuantityUpdater(
    private val fragment: ProductFragment
) : (CartItem?) -> Unit {
    override fun invoke(item: CartItem?) {
        // A null item or a null quantity shows as 0.0, so a product not in the cart reads as zero.
        fragment.productViewModel.state.cartQuantity
            .set(item?.quantity?.toDouble() ?: 0.0)
    }
}
