/*
 * Shows a selected category's name in the toolbar and as a prefixed search hint, leaving the
 * adapter untouched; a null category falls back to the activity's default title for the stored
 * query.
 */
package com.syvivex.b2b.ui.activity

import com.syvivex.b2b.data.model.Category
import ua.com.evnotia.demo.R

class ApplyCategoryCallback(private val activity: SearchActivity, private val query: String?) :
    Function1<Category?, Unit> {
    override fun invoke(category: Category?) {
        if (category != null) {
            activity.binding.toolbar.title = category.name
            activity.binding.searchView.hint =
                "${activity.getString(R.string.product_category_id_start_text)}: ${category.name}"
        } else {
            activity.applyDefaultTitle(query)
        }
    }
}
