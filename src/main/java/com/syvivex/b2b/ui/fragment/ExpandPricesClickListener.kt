/*
 * Toggles the price list between visible and gone on each click and turns the arrow icon by 180
 * degrees. It then posts a scroll to the bottom, so the list comes into view after layout.
 */
package com.syvivex.b2b.ui.fragment

import android.view.View

class ExpandPricesClickListener(private val fragment: ProductFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.layoutPricesList.imageExpandPrices.rotation += 180
        val recyclerViewPrice = fragment.binding.layoutPricesList.recyclerViewPrice
        if (recyclerViewPrice.visibility == View.VISIBLE) {
            recyclerViewPrice.visibility = View.GONE
        } else {
            recyclerViewPrice.visibility = View.VISIBLE
        }
        fragment.binding.scrollView.post(ScrollOrBiometricRunnable(fragment, 0))
    }
}
