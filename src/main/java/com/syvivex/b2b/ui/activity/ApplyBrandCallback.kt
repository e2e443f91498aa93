/*
 * Applies a selected brand to the search screen by showing its name in the toolbar and the search
 * hint and passing its wholesale rates to the adapter; a null brand restores the default title for
 * the query.
 */
package com.syvivex.b2b.ui.activity

import com.syvivex.b2b.data.model.Brand
import ua.com.evnotia.demo.R

class ApplyBrandCallback(private val activity: SearchActivity, private val query: String?) :
    Function1<Brand?, Unit> {
    override fun invoke(model: Brand?) {
        if (model != null) {
            activity.binding.toolbar.title = model.name
            activity.binding.searchView.hint =
                "${activity.getString(R.string.brand)}: ${model.name}"
            activity.adapter.brandExchangeRate =
                model.wholesaleRates
            // The list is redrawn only when there are rows to reprice and the brand actually
            // supplied rates.
            if ((activity.adapter.itemCount > 0) && (activity.adapter.brandExchangeRate != null))
                activity.adapter.notifyDataSetChanged()
        } else {
            activity.applyDefaultTitle(query)
        }
    }
}
