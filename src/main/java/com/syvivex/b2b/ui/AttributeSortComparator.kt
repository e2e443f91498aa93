/*
 * Orders attribute models by ascending sort value; compareValues ranks null before non-null
 * values.
 */
package com.syvivex.b2b.ui

import com.syvivex.b2b.data.model.AttributeModel

internal class AttributeSortComparator : Comparator<AttributeModel> {
    override fun compare(first: AttributeModel, second: AttributeModel): Int {
        return compareValues(first.sort, second.sort)
    }
}
