package com.syvivex.b2b.ui

import com.syvivex.b2b.ui.view.SelectableDrawerItem

import kotlin.Unit

/**
 * Обработчик выбора сортировки по цене: снимает выбор с элемента
 * сортировки по убыванию и задаёт порядок сортировки
 */
class PriceSortSelectedHandlerDesc(private val helper: SearchDrawerHelper) : Function1<Any?, Unit> {
    override fun invoke(position: Any?) {
        val item = position as SelectableDrawerItem
        helper.priceSortDesc.withSelectedInGroup(false)
        // Ordering becomes ascending only when the chosen item is priceSortAsc; nothing is set
        // while params is null.
        helper.params?.priceAscOrdering = item == helper.priceSortAsc
    }
}
