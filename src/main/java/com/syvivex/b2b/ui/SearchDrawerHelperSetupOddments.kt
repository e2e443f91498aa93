/*
 * Adds an oddments section listing warehouses to the search drawer, but only for an account whose
 * viewOddments flag is set. Each warehouse entry becomes a selectable item whose callback updates
 * the warehouses filter in the helper's params. Each item is also appended to the helper's
 * oddmentsItemList. The section is added to the drawer directly, not through runOnUiThread.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.ui.view.ExpandableBackgroundDrawerItem
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import ua.com.evnotia.demo.R

class SearchDrawerHelperSetupOddments(private val helper: SearchDrawerHelper) : (UserAccount?) -> Unit {
    override fun invoke(account: UserAccount?) {
        if (account != null && account.viewOddments) {
            val itemList = mutableListOf<IDrawerItem<*, *>>()
            helper.productViewModel.warehouses._warehouses.forEach { entry ->
                SelectableDrawerItem().apply {
                        withName(entry.value)
                        // The map key becomes the item identifier, and the value is shown as its
                        // name.
                        withIdentifier(entry.key)
                        withTextColorRes(R.color.text_primary)
                        withSelectedTextColorRes(R.color.text_primary)
                        withSelectedIconColorRes(R.color.icon_color)
                        withLevel(2)
                        withOnDrawerItemClickListener(DrawerItemClickListener())
                            selectCallback = {
                                val idRemoteWarehouse = it.identifier
                                (helper.params?.warehouses?.toMutableSet() ?: mutableSetOf()).apply {
                                    if (it.isSelectedInGroup) {
                                        add(idRemoteWarehouse)
                                    } else {
                                        remove(idRemoteWarehouse)
                                    }
                                }.let {
                                    helper.params?.warehouses = it.toLongArray()
                                }
                            }
                        }.also {
                            itemList.add(it)
                            helper.oddmentsItemList.add(it)
                        }
            }

            val expandable = with(helper) { ExpandableBackgroundDrawerItem().asExpandable(R.string.label_menu_oddments) }
            // Identifier 5 marks the oddments section.
            expandable.withIdentifier(5)
                    .withSubItems(itemList)
            helper.drawer.addItems(expandable)

        }
    }
}
