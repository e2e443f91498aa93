/*
 * Selection callbacks for a category, split into regular and defective picks.
 */
package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.data.model.Category

interface CategorySelectCallback {
    fun onCategorySelect(category: Category)
    fun onDefectiveCategorySelect(category: Category)
}
