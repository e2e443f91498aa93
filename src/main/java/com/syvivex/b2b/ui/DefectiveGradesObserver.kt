/*
 * Creates one selectable drawer item per grade number, labels it with the prefix and the grade,
 * and records it in both lists. It then adds one expandable section with identifier 6 that holds
 * all of the items.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.syvivex.b2b.ui.view.ExpandableBackgroundDrawerItem
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import ua.com.evnotia.demo.R

internal class DefectiveGradesObserver(private val owner: SearchDrawerHelper, private val sortItems: ArrayList<IDrawerItem<*, *>?>) : Function1<List<Number>, Unit> {
    override fun invoke(sorts: List<Number>) {
        sorts.forEach {
            val drawerItem = SelectableDrawerItem().apply {
                this.withName("Сорт " + it.toInt().toString())
                // Grades are truncated to Int; for example 2.0 gives identifier 2, which
                // DefectiveGradeSelectCallback reads back as the grade.
                this.withIdentifier(it.toInt().toLong())
                this.withTextColorRes(R.color.text_primary)
                this.withSelectedTextColorRes(R.color.text_primary)
                this.withSelectedIconColorRes(R.color.icon_color)
                this.withLevel(2)
                this.withOnDrawerItemClickListener(DrawerItemClickListener())
                // No refIdentifier is set here, because the grade callback works only from the
                // identifier.
                this.selectCallback = DefectiveGradeSelectCallback(owner)
            }
            sortItems.add(drawerItem)
            owner.gradesItemList.add(drawerItem)
        }

        val expandableItem = ExpandableBackgroundDrawerItem()
        with(owner) { expandableItem.asExpandable(R.string.label_menu_defective_sorts) }
        owner.drawer.addItems(expandableItem.apply {
            this.withIdentifier(6)
            withSubItems(sortItems)
        })
    }
}
