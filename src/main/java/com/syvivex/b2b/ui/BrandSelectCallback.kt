/*
 * Adds or removes the clicked brand's ref in the owner's brand filter, following the item's group
 * selection state.
 */
package com.syvivex.b2b.ui

import com.syvivex.b2b.ui.view.SelectableDrawerItem

internal class BrandSelectCallback(private val owner: SearchDrawerHelper) : Function1<SelectableDrawerItem, Unit> {
    override fun invoke(item: SelectableDrawerItem) {
        // toMutableSet drops duplicate refs and keeps their insertion order.
        val brandRefs = (owner.params?.brandRefs ?: ArrayList()).toMutableSet()
        if (item.isSelectedInGroup) {
            brandRefs.add(item.refIdentifier)
        } else {
            brandRefs.remove(item.refIdentifier)
        }
        owner.params?.brandRefs = ArrayList(brandRefs)
    }
}
