/*
 * Adds or removes the clicked item's ref in the owner's marker id filter, following its group
 * selection. If params is null, nothing is written.
 */
package com.syvivex.b2b.ui

import com.syvivex.b2b.ui.view.SelectableDrawerItem

internal class MarkerSelectCallback(private val owner: SearchDrawerHelper) : Function1<SelectableDrawerItem, Unit> {
    override fun invoke(item: SelectableDrawerItem) {
        val markerIds = (owner.params?.markersIds ?: ArrayList()).toMutableSet()
        if (item.isSelectedInGroup) {
            markerIds.add(item.refIdentifier)
        } else {
            markerIds.remove(item.refIdentifier)
        }
        owner.params?.markersIds = ArrayList(markerIds)
    }
}
