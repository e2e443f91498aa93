/*
 * Given the current account, or none, searches the product's composition with the account's role,
 * falling back to CLIENT. When the result arrives through singleObserve on the fragment's view
 * lifecycle owner, rebuilds the marker container with one chip per marker object, each built in
 * the fragment's context.
 */
package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.extensions.singleObserve
import kotlin.jvm.internal.Lambda

/**
 * The lambda class, which shows the marker chips of the product's composition.
 */
internal class ProductMarkersLoader(
    private val outerFragment: ProductFragment,
    private val productItem: Product
) : Lambda<Unit>(1), Function1<UserAccount?, Unit> {
  override fun invoke(account: UserAccount?) {
    outerFragment.searchViewModel
        .searchCompositionLiveData(
            productItem.ref, account?.role ?: UserRole.CLIENT
        )
        .singleObserve(outerFragment.viewLifecycleOwner) { searchLive ->
          with(outerFragment) {
            // Clearing first keeps chips from piling up when this runs again. A null result or
            // null marker list leaves the container empty.
            binding.markersContainer.removeAllViews()
            binding.markersContainer.isNestedScrollingEnabled = false

            searchLive
                ?.markerObjects
                ?.forEach {
                  binding.markersContainer.addView(
                      it.buildChip(
                          requireContext()
                      )
                  )
                }
          }
        }
  }
}
