/*
 * Builds the search drawer's filter sections inside a coroutine. Manager accounts get a markers
 * section first. When the search parameters name categories, there is then one expandable section
 * for each filterable attribute found in those categories, and finally a brand query. Database
 * reads run in the coroutine, but every drawer change is posted through the activity's
 * runOnUiThread, and nothing is added while the activity is null. The helper's markersItemList,
 * attributesItemMap and brandsItemList are cleared and refilled here, so other helper code sees
 * only the current items.
 */
package com.syvivex.b2b.ui

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.ProductAttributeModel
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.ui.view.ExpandableBackgroundDrawerItem
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import kotlinx.coroutines.CoroutineScope
import ua.com.evnotia.demo.R

/**
 * Implemented as a suspend receiver lambda so it can be passed where a suspend CoroutineScope.()
 * -> Unit block is expected; the scope argument is never read.
 */
class SearchDrawerHelperSetupMenu(private val userAccount: UserAccount?, private val helper: SearchDrawerHelper, private val newParameters: SearchParameters) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (userAccount != null && userAccount.hasManagerPermissions) {
            val helper = this.helper
            // Cleared first so a rebuilt menu does not keep marker items from an earlier run.
            helper.markersItemList.clear()
            val items = helper.productViewModel.productRepository.productDao.getMarkers().map { marker ->
                SelectableDrawerItem().apply {
                        withName(marker.name)
                        // The local id becomes the drawer identifier, while the remote id is
                        // stored separately in refIdentifier below.
                        withIdentifier(marker.id)
                        withTextColorRes(R.color.text_primary)
                        withSelectedTextColorRes(R.color.text_primary)
                        withSelectedIconColorRes(R.color.icon_color)
                        withLevel(2)
                        withOnDrawerItemClickListener(DrawerItemClickListener())
                            refIdentifier = marker.idRemote
                            selectCallback = MarkerSelectCallback(helper)
                        }.also {
                            helper.markersItemList.add(it)
                        }
            }.toMutableList<IDrawerItem<*, *>>()

            val expandable = with(helper) { ExpandableBackgroundDrawerItem().asExpandable(R.string.menu_search_markers) }
            // Identifier 1 marks the markers section, which is appended at the end of the drawer
            // rather than inserted at a fixed position.
            expandable.withIdentifier(1)
                    .withSubItems(items)
            helper.activity?.runOnUiThread {
                helper.drawer.addItem(expandable)
            }
        }

        val helper = this.helper
        val parameters = newParameters
        helper.attributesItemMap.clear()
        val allAttributes = mutableListOf<AttributeModel>()
        val allProductAttrs = mutableListOf<ProductAttributeModel>()
        allAttributes.addAll(helper.searchViewModel.searchRepository.productDao.getAttributes() as List<AttributeModel>)

        if (!parameters.categoryRefs.isNullOrEmpty()) {
            // The brand query further down receives the same category flags and tag filter, so
            // attributes and brands come from the same product set; toSet() drops rows that are
            // equal before they are collected.
            helper.searchViewModel.searchRepository.brandDao.selectAttributesByCategoryRef(
                    parameters.categoryRefs!!, parameters.isParentCategory ?: false,
                    parameters.isShowAllProductGroup ?: false,
                    parameters.isDefective ?: false,
                    parameters.tagName,
                    parameters.tagValue
            ).also { allProductAttrs.addAll(it.toSet()) }

            // Example: rows (A,x), (A,x), (B,y) give refs {A,B}, so an attribute C with no rows is
            // left out.
            val attrRefs = allProductAttrs.map { it.attribute }.toSet()

            // The steps run in this order: keep attributes present in the categories, sort them,
            // drop those that are not filters, then keep the first attribute for each ref in
            // sorted order.
            allAttributes.filter { attrRefs.contains(it.ref) }
                    .sortedWith(AttributeSortComparator())
                    .filter { it.isFilter }
                    .distinctBy { it.ref }
                    .let { attributes ->
                        if (attributes.isNotEmpty()) {
                            // The divider with identifier 15 is posted before the sections, and
                            // each section is also inserted at position 1, so the divider ends up
                            // below all of them.
                            val headerItem = DividerDrawerItem()
                                    .withIdentifier(15)
                            helper.activity?.runOnUiThread {
                                helper.drawer.addItemAtPosition(headerItem, 1)
                            }
                        }
                        // Because every insert goes to position 1, the posted inserts stack in
                        // reverse. For sorted attributes [P,Q], the drawer reads Q (id 17), P (id
                        // 16), then the divider (15).
                        attributes.forEachIndexed { i, attributeModel ->
                            val subItems = mutableListOf<IDrawerItem<*, *>>()
                            // Holds the same items as `subItems`. This list goes into
                            // attributesItemMap and `subItems` becomes the sub-items.
                            val itemList = mutableListOf<SelectableDrawerItem>()

                            // One sub-item per distinct value; when several rows share a value,
                            // the first row's name is shown.
                            allProductAttrs.filter { it.attribute == attributeModel.ref }
                                    .distinctBy { it.value }
                                    .forEach { productAttributeModel ->
                                        SelectableDrawerItem().apply {
                                                withName(productAttributeModel.name)
                                                withTextColorRes(R.color.text_primary)
                                                withSelectedTextColorRes(R.color.text_primary)
                                                withSelectedIconColorRes(R.color.icon_color)
                                                withLevel(2)
                                                withOnDrawerItemClickListener(DrawerItemClickListener())
                                                    attributeIdentifier = productAttributeModel.attribute
                                                    productAttributeValue = productAttributeModel.value
                                                    selectCallback = AttributeSelectCallback(helper)
                                                }.also {
                                                    subItems.add(it)
                                                    itemList.add(it)
                                                }
                                    }
                            // Maps each attribute model to the value items built for it above.
                            helper.attributesItemMap[attributeModel] = itemList
                            // Identifiers start at 16 (15 + 0 + 1), following the divider's 15.
                            val expandable = ExpandableBackgroundDrawerItem()
                                    .apply { backgroundRes = R.drawable.bg_expandable_drawer_item }
                                    .withName(attributeModel.name)
                                    .withSelectable(false)
                                    .withArrowColorRes(R.color.text_light)
                                    .withTextColorRes(R.color.text_light)
                                    .withIdentifier(15 + i + 1L)
                                    .withSubItems(subItems)
                            helper.activity?.runOnUiThread {
                                helper.drawer.addItemAtPosition(expandable, 1)
                            }
                        }
                    }
        }
        // Cleared even when no categories are set, so brands from an earlier search do not remain.
        helper.brandsItemList.clear()

        // Here the query itself is started on the UI thread, and its single result goes to a
        // BrandsObserver bound to the helper's lifecycleOwner, starting from a new empty list.
        if(!parameters.categoryRefs.isNullOrEmpty()) helper.activity?.runOnUiThread {
            helper.searchViewModel.searchRepository.brandDao.selectBrandByCategoryRef(
                parameters.categoryRefs!!, parameters.isParentCategory ?: false,
                parameters.isShowAllProductGroup ?: false,
                parameters.isDefective ?: false,
                parameters.tagName,
                parameters.tagValue
            ).singleResult(helper.lifecycleOwner, BrandsObserver(helper, ArrayList()))
        }
    }
}
