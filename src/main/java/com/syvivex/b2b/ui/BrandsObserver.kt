/*
 * Builds one selectable drawer item per brand and records it in both the supplied list and the
 * owner's brand list. It then adds a single expandable brands section that holds all of them to
 * the drawer. Each item passes its selection changes to a BrandSelectCallback, which edits the
 * owner's brand filter.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.ui.view.ExpandableBackgroundDrawerItem
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import ua.com.evnotia.demo.R

internal class BrandsObserver(private val owner: SearchDrawerHelper, private val brandsItems: ArrayList<IDrawerItem<*, *>?>) : Function1<List<Brand>, Unit> {
    override fun invoke(brands: List<Brand>) {
        brands.forEach {
            val drawerItem = SelectableDrawerItem().apply {
                this.withName(it.name)
                // The drawer identifier is only the ref's hash; the ref itself goes into
                // refIdentifier, which the select callback reads.
                this.withIdentifier(it.ref.hashCode().toLong())
                this.withTextColorRes(R.color.text_primary)
                this.withSelectedTextColorRes(R.color.text_primary)
                this.withSelectedIconColorRes(R.color.icon_color)
                this.withLevel(2)
                this.withOnDrawerItemClickListener(DrawerItemClickListener())
                this.refIdentifier = it.ref
                this.selectCallback = BrandSelectCallback(owner)
            }
            brandsItems.add(drawerItem)
            owner.brandsItemList.add(drawerItem)
        }

        val expandableItem = ExpandableBackgroundDrawerItem()
        with(owner) { expandableItem.asExpandable(R.string.menu_search_brands) }
        owner.drawer.addItem(expandableItem.apply {
            // Identifier 4 marks the brands section among the drawer's sections.
            this.withIdentifier(4)
            withSubItems(brandsItems)
        })
    }
}
