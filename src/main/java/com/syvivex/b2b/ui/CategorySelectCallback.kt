package com.syvivex.b2b.ui

import com.syvivex.b2b.ui.view.SelectableDrawerItem

internal class CategorySelectCallback(private val owner: SearchDrawerHelper) : Function1<SelectableDrawerItem, Unit> {
    override fun invoke(item: SelectableDrawerItem) {
        // The set holds each ref once and keeps existing order; new refs are appended.
        val temp = (owner.params?.categoryRefs ?: ArrayList()).toMutableSet()
        if (item.isSelectedInGroup) {
            temp.add(item.refIdentifier)
        } else {
            temp.remove(item.refIdentifier)
        }
        // When params is null, the selection change is not kept.
        owner.params?.categoryRefs = ArrayList(temp)
    }
}
