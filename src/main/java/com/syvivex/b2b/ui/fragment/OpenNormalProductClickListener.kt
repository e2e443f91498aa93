/*
 * On click, opens ProductActivity for the product's normalRef in single-product view mode, and
 * does nothing when the product has no normalRef.
 */
package com.syvivex.b2b.ui.fragment

import android.view.View
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.Product.ViewType
import com.syvivex.b2b.ui.activity.ProductActivity

class OpenNormalProductClickListener(
    private val fragment: ProductFragment,
    private val product: Product
) : View.OnClickListener {
  override fun onClick(v: View) {
    ProductActivity.start(fragment.requireContext(), product.normalRef ?: return,
        ViewType.SINGLE_PRODUCT.value)
  }
}
