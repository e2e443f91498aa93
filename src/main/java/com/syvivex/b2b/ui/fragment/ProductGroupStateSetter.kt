package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.data.model.ProductGroup
import kotlin.jvm.internal.Lambda

/**
 * The lambda class, which stores the received [ProductGroup] instance in the
 * view model's state.
 */
internal class ProductGroupStateSetter(
    private val outerFragment: ProductFragment,
) : Lambda<Unit>(1), Function1<ProductGroup?, Unit> {
  /**
   * A null group is passed to set unchanged.
   */
  override fun invoke(group: ProductGroup?): Unit =
    outerFragment.productViewModel.state.productGroup.set(group)
}
