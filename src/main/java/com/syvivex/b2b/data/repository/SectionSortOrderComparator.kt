/*
 * Orders sections ascending by sortOrder via compareValues; equal orders compare as 0.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.model.Section

class SectionSortOrderComparator<T> : Comparator<Section> {
    override fun compare(o1: Section, o2: Section): Int {
        return compareValues(o1.sortOrder, o2.sortOrder)
    }

}
