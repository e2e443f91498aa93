/*
 * Adds or removes the clicked category's ref in the owner's category filter, following the item's
 * group selection, and writes back a list without duplicates.
 */
package com.syvivex.b2b.ui

import com.syvivex.b2b.ui.view.SelectableDrawerItem

internal class CategorySelectCallback(private val owner: SearchDrawerHelper) : Function1<SelectableDrawerItem, Unit> {
    override fun invoke(item: SelectableDrawerItem) {
        val categoryRefs = (owner.params?.categoryRefs ?: ArrayList()).toMutableSet()
        if (item.isSelectedInGroup) {
            categoryRefs.add(item.refIdentifier)
        } else {
            categoryRefs.remove(item.refIdentifier)
        }
        owner.params?.categoryRefs = ArrayList(categoryRefs)
    }
}
