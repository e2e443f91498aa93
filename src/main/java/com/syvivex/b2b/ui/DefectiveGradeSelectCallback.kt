/*
 * Keeps the owner's grade filter in step with a drawer item's selection, using the item's
 * identifier as the grade number.
 */
package com.syvivex.b2b.ui

import com.syvivex.b2b.ui.view.SelectableDrawerItem

internal class DefectiveGradeSelectCallback(private val owner: SearchDrawerHelper) : Function1<SelectableDrawerItem, Unit> {
    override fun invoke(item: SelectableDrawerItem) {
        // A null grade array starts an empty set, and LinkedHashSet drops duplicates while keeping
        // order.
        val grades = LinkedHashSet((owner.params?.grades ?: IntArray(0)).toList())
        if (item.isSelectedInGroup) {
            grades.add(item.getIdentifier().toInt())
        } else {
            grades.remove(item.getIdentifier().toInt())
        }
        owner.params?.grades = grades.toIntArray()
    }
}
