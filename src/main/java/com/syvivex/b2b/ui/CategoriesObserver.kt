/*
 * Turns each category with plan/fact data into a selectable drawer item and colors it with the
 * color resource returned for it. Items go into the supplied list and the owner's category list.
 * Then one expandable categories section with identifier 2 is added to the drawer.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.model.CategoryWithPlanFact
import com.syvivex.b2b.ui.view.ExpandableBackgroundDrawerItem
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import ua.com.evnotia.demo.R

internal class CategoriesObserver(private val owner: SearchDrawerHelper, private val categoriesItems: ArrayList<IDrawerItem<*, *>?>, private val newParameters: SearchParameters) : Function1<List<CategoryWithPlanFact>, Unit> {
    override fun invoke(categories: List<CategoryWithPlanFact>) {
        categories.forEach {
            // The brand filter from newParameters is copied onto each category before its
            // plan/fact data is computed for the current client.
            it.brandRefs = newParameters.brandRefs
            val planFactTexts = it.getPlanFactData(owner.accountViewModel.currentClient._ref)
            // For example, first "80%" with name "Tools" gives "80% Tools"; a null first gives
            // just "Tools".
            val description = "${if (planFactTexts.first != null) "${planFactTexts.first} " else ""}${it.category.name}"
            val drawerItem = SelectableDrawerItem(textColorRes = planFactTexts.second).apply {
                this.withName(description)
                this.withIdentifier(it.category.ref.hashCode().toLong())
                this.withLevel(2)
                this.withOnDrawerItemClickListener(DrawerItemClickListener())
                this.refIdentifier = it.category.ref
                this.selectCallback = CategorySelectCallback(owner)
            }
            categoriesItems.add(drawerItem)
            owner.categoriesItemList.add(drawerItem)
        }

        val expandableItem = ExpandableBackgroundDrawerItem()
        with(owner) { expandableItem.asExpandable(R.string.menu_search_categories) }
        owner.drawer.addItems(expandableItem.apply {
            this.withIdentifier(2)
            withSubItems(categoriesItems)
        })

    }

}
