/*
 * Shows the brand's name in the drawer header, or hides that text view with GONE when the brand is
 * null, so it takes no layout space.
 */
package com.syvivex.b2b.ui

import android.view.View
import com.syvivex.b2b.data.model.Brand

internal class BrandNameObserver(private val owner: SearchDrawerHelper) : Function1<Brand?, Unit> {
    override fun invoke(brand: Brand?) {
        if (brand != null) {
            owner.headerBinding.textBrandName.visibility = View.VISIBLE
            owner.headerBinding.textBrandName.text = brand.name
        } else {
            owner.headerBinding.textBrandName.visibility = View.GONE
        }
    }
}
