/*
 * Handles the result of adding the product to favorites. On the UI thread it re-queries the
 * favorite status, closes the progress dialog and shows a toast when adding failed.
 */
package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.extensions.toast

/**
 * Result handler after adding to favorites — refreshes status and shows a
 * toast on failure.
 */
internal class FavoriteResultListener(
    private val fragment: ProductFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Skips all work once the fragment is detached, since requireActivity would throw without
        // an activity.
        if (fragment.isAdded && fragment.activity != null) {
            fragment.requireActivity().runOnUiThread {
                fragment.accountViewModel.isProductInFavorite(
                    fragment.productRef, FavoriteStatusListener(fragment)
                )
                fragment.hideProgressDialog()
                if (!value) {
                    fragment.toast("Не вдалося додати товар до обраних")
                }
            }
        }
    }
}
