/*
 * Adds a series section to the search drawer, with one selectable item per product group. Each
 * item's callback keeps productGroupRefs in the helper's params up to date. Items go both into the
 * caller-supplied groupsItems list, which becomes the section's sub-items, and into the helper's
 * groupsItemList.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.ui.view.ExpandableBackgroundDrawerItem
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import ua.com.evnotia.demo.R

class SearchDrawerHelperSetupProductGroups(private val helper: SearchDrawerHelper, private val groupsItems: MutableList<IDrawerItem<*, *>>): (List<ProductGroup>) -> Unit {
    override fun invoke(productGroups: List<ProductGroup>) {
        productGroups.forEach { group ->
            SelectableDrawerItem().apply {
                    withName(group.name)
                    // The drawer needs a Long identifier, so one is derived from the string hash
                    // of the ref; the ref itself is kept in refIdentifier for the callback.
                    withIdentifier("${group.ref}".hashCode().toLong())
                    withTextColorRes(R.color.text_primary)
                    withSelectedTextColorRes(R.color.text_primary)
                    withSelectedIconColorRes(R.color.icon_color)
                    withLevel(2)
                    withOnDrawerItemClickListener(DrawerItemClickListener())
                        refIdentifier = group.ref
                        selectCallback = {
                            val idRemoteItemGroup = it.refIdentifier
                            (helper.params?.productGroupRefs ?: ArrayList()).toMutableSet().apply {
                                if (it.isSelectedInGroup) {
                                    add(idRemoteItemGroup)
                                } else {
                                    remove(idRemoteItemGroup)
                                }
                            }.let {
                                helper.params?.productGroupRefs = ArrayList(it)
                            }
                        }
                    }.also {
                        groupsItems.add(it)
                        helper.groupsItemList.add(it)
                    }
        }

        val expandable = with(helper) { ExpandableBackgroundDrawerItem().asExpandable(R.string.menu_search_series) }
        expandable.withIdentifier(3)
                .withSubItems(groupsItems)
        helper.drawer.addItems(expandable)
    }
}
