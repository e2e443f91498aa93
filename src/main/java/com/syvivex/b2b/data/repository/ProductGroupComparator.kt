/*
 * Orders product groups by name in natural order, with any null name first.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.model.ProductGroup

class ProductGroupComparator : Comparator<ProductGroup> {
    override fun compare(first: ProductGroup, second: ProductGroup) =
        compareValues(first.name, second.name)
}
