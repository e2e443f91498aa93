/*
 * Applies a favorite-check result to the binding's favorite flag on the UI thread, and does
 * nothing if the fragment is no longer attached.
 */
package com.syvivex.b2b.ui.fragment

/** Sets mIsFavorite from the favorite check result. */
internal class FavoriteStatusListener(
    private val fragment: ProductFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (fragment.isAdded && fragment.activity != null) {
            fragment.requireActivity().runOnUiThread {
                fragment.binding.mIsFavorite?.set(value)
            }
        }
    }
}
