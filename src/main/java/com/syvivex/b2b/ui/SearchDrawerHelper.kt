/*
 * Builds and keeps in sync an end-side navigation drawer of search filters for the search screen:
 * price sort order, product flag switches, online search and purchase-price switches, plus lists
 * of selectable warehouse, grade, category, group, brand, marker and attribute items. setupMenu
 * rebuilds the items from a SearchParameters, starts single-result queries whose observers get
 * this helper, and finishes with updateMenu. updateMenu only pushes a parameter set onto items
 * that already exist, so it can be called again later to re-sync the selection. The params field
 * holds a clone that handleCheckedChange edits as switches are toggled.
 */
package com.syvivex.b2b.ui

import android.view.Gravity
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.ExpandableDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.ui.activity.SearchActivity
import com.syvivex.b2b.ui.view.ExpandableBackgroundDrawerItem
import com.syvivex.b2b.ui.view.SearchFooterDrawerItem
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import com.syvivex.b2b.ui.view.SelectableSwitchDrawerItem
import com.syvivex.b2b.util.io
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import com.syvivex.b2b.viewmodel.SearchViewModel

import timber.log.Timber

import ua.com.evnotia.databinding.DrawerSearchHeaderBinding
import ua.com.evnotia.demo.R

class SearchDrawerHelper(
    activity: SearchActivity,
    val searchViewModel: SearchViewModel,
    val productViewModel: ProductViewModel,
    val accountViewModel: AccountViewModel
)
{
    /**
     * activity and lifecycleOwner hold the same SearchActivity instance; the second is the owner
     * passed to every singleResult query.
     */
    val activity: AppCompatActivity = activity
    val lifecycleOwner: AppCompatActivity = activity

    /**
     * Inflated with no parent and used as the drawer's account header view, so its text views,
     * such as the brand name, live inside the drawer.
     */
    val headerBinding: DrawerSearchHeaderBinding

    /**
     * These lists are read by updateMenu to set each item's selection; setupMenu clears the
     * oddments, grades, categories and groups lists before starting the queries for that section.
     */
    val oddmentsItemList = ArrayList<SelectableDrawerItem>()
    val gradesItemList = ArrayList<SelectableDrawerItem>()
    val categoriesItemList = ArrayList<SelectableDrawerItem>()
    val groupsItemList = ArrayList<SelectableDrawerItem>()
    val brandsItemList = ArrayList<SelectableDrawerItem>()
    val markersItemList = ArrayList<SelectableDrawerItem>()
    /**
     * Keyed by attribute; updateMenu matches each key's ref against the attributesJson map and
     * each item's productAttributeValue against that key's values.
     */
    val attributesItemMap = LinkedHashMap<AttributeModel, List<SelectableDrawerItem>>()

    val _paramsChangeLiveData = MutableLiveData<SearchParameters>()
    /**
     * Read-only view of the mutable LiveData above, for outside observers.
     */
    val paramsChangeLiveData: LiveData<SearchParameters> = _paramsChangeLiveData
    val drawer: Drawer

    val priceSortAsc: SelectableDrawerItem
    val priceSortDesc: SelectableDrawerItem
    private val priceGroup: ExpandableBackgroundDrawerItem

    /**
     * Set only inside this class, and each time to the result of getClone on the given parameters,
     * never to the passed object itself.
     */
    var params: SearchParameters? = null
        private set
    var userAccount: UserAccount? = null
        private set

    /**
     * Optional hooks; nothing in this class invokes them directly, so the listener objects built
     * with this helper are where they get called.
     */
    var onOnlineSearchChange: ((Boolean) -> Unit)? = null
    var onPurchasePriceVisibilityChange: ((Boolean) -> Unit)? = null

    init {
        // Must run before the drawer is built, because the account header below takes its root
        // view.
        headerBinding = DrawerSearchHeaderBinding.inflate(activity.layoutInflater, null, false)

        // Gravity.END puts the drawer on the right-hand side; the click listener gets this helper
        // so item clicks can reach its state.
        drawer = DrawerBuilder()
            .withActivity(activity)
            .withAccountHeader(
                AccountHeaderBuilder()
                    .withActivity(activity)
                    .withAccountHeader(headerBinding.root)
                    .withSelectionListEnabledForSingleProfile(false)
                    .build(), false
            )
            .withDrawerGravity(Gravity.END)
            .withSliderBackgroundColorRes(R.color.window_drawer_background)
            .withOnDrawerItemClickListener(SelectableItemClickListener(this))
            .build()

        // Both sort items share one selection group
        val priceSortGroup = ArrayList<SelectableDrawerItem>()

        // The two sort items are created once here and kept across setupMenu calls, so updateMenu
        // can always reach them through these fields.
        priceSortAsc = SelectableDrawerItem(priceSortGroup).apply {
            withName(R.string.menu_search_ask)
            withOnDrawerItemClickListener(DrawerItemClickListener())
        }

        priceSortDesc = SelectableDrawerItem(priceSortGroup).apply {
            withName(R.string.menu_search_desk)
            withOnDrawerItemClickListener(DrawerItemClickListener())
        }

        // Select callbacks are attached after both items exist, since each callback is built from
        // this helper rather than from the item itself. Each one clears the other item of the pair.
        priceSortAsc.selectCallback = PriceSortSelectedHandlerDesc(this)
        priceSortDesc.selectCallback = PriceSortSelectedHandlerAsc(this)

        // The shared group list passed to both constructors is filled only now, after both items
        // exist.
        priceSortGroup.add(priceSortAsc)
        priceSortGroup.add(priceSortDesc)

        // The price group is created once and added again by setupMenu after it clears the
        // adapter, so it carries its sub-items across rebuilds.
        priceGroup = ExpandableBackgroundDrawerItem().apply {
            asExpandable(R.string.menu_search_price)
            withSubItems(mutableListOf<IDrawerItem<*, *>>(priceSortAsc, priceSortDesc))
        }
        drawer.addItem(priceGroup)

        drawer.addStickyFooterItem(SearchFooterDrawerItem().apply {
            onClickListener = FooterCallback(this@SearchDrawerHelper)
        })

        // The header view itself is clickable; the 0 is passed through to
        // SearchDrawerHelperClickListener as given.
        headerBinding.root.setOnClickListener(SearchDrawerHelperClickListener(this, 0))
    }

    /**
     * Copies a switch's new state into the params clone by item identifier; with params null, or
     * an identifier outside 7 to 11, nothing changes.
     */
    fun handleCheckedChange(
        item: IDrawerItem<*, *>,
        isChecked: Boolean
    ) {
        when (item.identifier) {
            // Identifiers match the switches built in setupMenu: 9 favorites, 8 true sale, 7 sale,
            // 11 new, 10 top.
            9L -> params?.isFavorites = isChecked
            8L -> params?.isTrueSaleProduct = isChecked
            7L -> params?.isSaleProducts = isChecked
            11L -> params?.isNewProducts = isChecked
            10L -> params?.isTopProducts = isChecked
        }
    }

    /**
     * Order matters: the account and the params clone are stored first, the adapter is cleared,
     * switches and items are added, the queries start, and updateMenu runs last.
     */
    fun setupMenu(userAccount: UserAccount?, newParameters: SearchParameters) {
        this.userAccount = userAccount
        params = newParameters.getClone()

        drawer.apply {
            // Clearing drops every regular item, including priceGroup, which is why it is added
            // again further down.
            itemAdapter.clear()

            // Online search goes in at position 1 and the purchase-price switch and its divider at
            // positions 2 and 3.
            setupOnlineSearchSwitch(userAccount)
            setupPurchasePriseSwitch(userAccount)

            val newProducts = SelectableSwitchDrawerItem().apply {
                withName(activity.getString(R.string.drawer_item_new_products_name))
                withIcon(R.drawable.ic_new_24dp)
                withIdentifier(11L)
                withSelectable(false)
                withIconTinted(true)
                withTextColorRes(R.color.text_primary)
                withIconColorRes(R.color.icon_color)

                withOnCheckedChangeListener(SwitchCheckedListener1(this@SearchDrawerHelper))

                // A null flag in the parameters leaves the switch unchecked; the same rule holds
                // for every switch below.
                newParameters.isNewProducts.let {
                    if (it != null) {
                        withChecked(it)
                    } else {
                        withChecked(false)
                    }
                }
            }
            val saleProducts = SelectableSwitchDrawerItem().apply {
                withName(activity.getString(R.string.drawer_item_sale_name))
                withIcon(R.drawable.ic_trending_down_black_24dp)
                withIdentifier(7L)
                withSelectable(false)
                withIconTinted(true)
                withTextColorRes(R.color.text_primary)
                withIconColorRes(R.color.card_wallet_2)

                withOnCheckedChangeListener(SwitchCheckedListener2(this@SearchDrawerHelper))

                newParameters.isSaleProducts.let {
                    if (it != null) {
                        withChecked(it)
                    } else {
                        withChecked(false)
                    }
                }
            }
            val trueSaleProducts = SelectableSwitchDrawerItem().apply {
                withName(activity.getString(R.string.drawer_item_true_sale_name))
                withIcon(R.drawable.ic_baseline_sentiment_satisfied_alt_24)
                withIdentifier(8L)
                withSelectable(false)
                withIconTinted(true)
                withTextColorRes(R.color.text_primary)
                withIconColorRes(R.color.icon_color)
                withOnCheckedChangeListener(SwitchCheckedListener3(this@SearchDrawerHelper))

                newParameters.isTrueSaleProduct.let {
                    if (it != null) {
                        withChecked(it)
                    } else {
                        withChecked(false)
                    }
                }
            }
            val favorites = SelectableSwitchDrawerItem().apply {
                withName("Обране")
                withIcon(R.drawable.baseline_favorite_24)
                withIdentifier(9L)
                withSelectable(false)
                withIconTinted(true)
                withTextColorRes(R.color.text_primary)
                withIconColorRes(R.color.text_error)
                withOnCheckedChangeListener(SwitchCheckedListener4(this@SearchDrawerHelper))

                newParameters.isFavorites.let {
                    if (it != null) {
                        withChecked(it)
                    } else {
                        withChecked(false)
                    }
                }
            }
            val topProducts = SelectableSwitchDrawerItem().apply {
                withName(activity.getString(R.string.top_label))
                withIcon(R.drawable.ic_top_product)
                withIdentifier(10L)
                withSelectable(false)
                withIconTinted(true)
                withTextColorRes(R.color.text_primary)
                withIconColorRes(R.color.history_margin_close)

                // Unlike the other four switches, the top-products switch uses
                // StoreResetAndCheckedListener rather than a numbered SwitchCheckedListener.
                withOnCheckedChangeListener(StoreResetAndCheckedListener(this@SearchDrawerHelper))

                newParameters.isTopProducts.let {
                    if (it != null) {
                        withChecked(it)
                    } else {
                        withChecked(false)
                    }
                }
            }

            // Add order sets the visible order. Example: tagName "favorites", isDefaultSection
            // true and no manager rights give true sale, new, sale, then the price group.
            addItem(trueSaleProducts)
            if (newParameters.tagName != "favorites") {
                addItem(favorites)
            }

            // Top, new and sale switches appear only in the default section; top also needs
            // manager permissions, and a null account counts as none.
            if (newParameters.isDefaultSection == true) {
                if (userAccount?.hasManagerPermissions == true) {
                    addItem(topProducts)
                }

                addItem(newProducts)
                addItem(saleProducts)
            }

            addItem(priceGroup)

            // Defective searches show grades and hide oddments; otherwise oddments come from the
            // local account and grades are left as they were.
            if (newParameters.isDefective == true) {
                gradesItemList.clear()

                val categoriesRefs = newParameters.categoryRefs
                // With no category refs the grades list stays empty after the clear above, so no
                // grade items are offered.
                if (!categoriesRefs.isNullOrEmpty()) {
                    val group = ArrayList<IDrawerItem<*, *>?>()
                    searchViewModel.searchRepository.categoryDao
                        .selectGradesByCategoryRef(categoriesRefs)
                        .singleResult(
                            lifecycleOwner,
                            DefectiveGradesObserver(
                                this@SearchDrawerHelper,
                                group
                            )
                        )
                }
            } else {
                oddmentsItemList.clear()
                accountViewModel.getLocalAccount()
                    .singleResult(lifecycleOwner, SearchDrawerHelperSetupOddments(this@SearchDrawerHelper))
            }

            categoriesItemList.clear()
            val brandRefs = newParameters.brandRefs
            // Categories are looked up by brand, so without brand refs the categories list stays
            // empty after the clear.
            if (!brandRefs.isNullOrEmpty()) {
                val group = ArrayList<IDrawerItem<*, *>?>()
                searchViewModel.searchRepository.categoryDao.selectCategoryWithPlanFactByBrandRef(
                    brandRefs)
                    .singleResult(
                        lifecycleOwner,
                        CategoriesObserver(this@SearchDrawerHelper, group, newParameters)
                    )
            }

            groupsItemList.clear()
            val productGroupRefs = newParameters.brandRefs
            if (!productGroupRefs.isNullOrEmpty()) {
                val group = mutableListOf<IDrawerItem<*, *>>()
                searchViewModel.searchRepository.productGroupDao
                    .selectProductGroupByBrandRef(productGroupRefs)
                    .singleResult(
                        lifecycleOwner,
                        SearchDrawerHelperSetupProductGroups(this@SearchDrawerHelper, group)
                    )
            }

            val brandRef = newParameters.brandRefs
            // Without brand refs the header's brand name is hidden; otherwise only the first ref
            // is looked up and BrandNameObserver receives the result.
            if (brandRef.isNullOrEmpty()) {
                headerBinding.textBrandName.visibility = View.GONE
            } else {
                brandRef.firstOrNull()?.let { ref ->
                    productViewModel.getBrandByRef(ref)
                        .singleResult(lifecycleOwner, BrandNameObserver(this@SearchDrawerHelper))
                }
            }

            io(SearchDrawerHelperSetupMenu(userAccount, this@SearchDrawerHelper, newParameters))
            // Runs right after the queries are started; any list that an observer has not yet
            // refilled is empty here and so is skipped by updateMenu's loops.
            updateMenu(newParameters)
        }
    }

    /**
     * Adds the online search switch (identifier 14) if missing, otherwise only updates its checked
     * state; it is checked only when the account exists and has isOnlineSearch true.
     */
    fun setupOnlineSearchSwitch(account: UserAccount?) {
        val drawerItem = drawer.getDrawerItem(14L)
        if (drawerItem == null) {
            drawer.addItemAtPosition(SwitchDrawerItem().apply {
                withName(R.string.online_search)
                withIcon(R.drawable.ic_online)
                withIdentifier(14L)
                withIconTinted(true)
                withIconColorRes(R.color.icon_color)
                withTextColorRes(R.color.text_primary)
                withSelectable(false)
                withOnCheckedChangeListener(OnlineSearchAndRefreshListener(this@SearchDrawerHelper))

                withChecked(account?.isOnlineSearch == true)
            }, 1)
        } else {
            try {
                // If item 14 is not a SwitchDrawerItem the cast throws and the error is only
                // logged, leaving that item unchanged.
                val switch = drawer.getDrawerItem(14L) as SwitchDrawerItem
                switch.withChecked(account?.isOnlineSearch == true)
                drawer.updateItem(switch)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Also overwrites userAccount, so calling it on its own changes what the helper holds as the
     * account.
     */
    fun setupPurchasePriseSwitch(userAccount: UserAccount?) {
        this.userAccount = userAccount

        // A null account changes nothing: existing purchase-price items stay as they are.
        userAccount?.let { account ->
            if (!account.viewPurchasePrice) {
                // When the account may not view purchase prices, the switch and its divider are
                // both removed; the return leaves the whole method.
                drawer.removeItem(12L)
                drawer.removeItem(13L)
                return
            }

            val drawerItem = drawer.getDrawerItem(12L)
            // The divider is added only together with a new switch; if the switch already exists
            // only its checked state is refreshed.
            if (drawerItem == null) {
                drawer.addItemAtPosition(
                    SwitchDrawerItem().apply {
                        withName(R.string.menu_view_purchase_price)
                        withIcon(R.drawable.ic_monetization)
                        withIdentifier(12L)
                        withIconTinted(true)
                        withIconColorRes(R.color.icon_color)
                        withTextColorRes(R.color.text_primary)
                        withSelectable(false)
                        withOnCheckedChangeListener(PurchasePriceVisibilityListener(this@SearchDrawerHelper))

                        withChecked(account.userPurchasePriceVisible)
                    },
                    2
                )
                drawer.addItemAtPosition(
                    DividerDrawerItem().apply {
                        withIdentifier(13L)
                    },
                    3
                )
            } else {
                try {
                    val switch = drawer.getDrawerItem(12L) as SwitchDrawerItem
                    switch.withChecked(account.userPurchasePriceVisible)
                    drawer.updateItem(switch)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

    }

    /**
     * Re-applies a parameter set to items that already exist without adding or removing any, and
     * stores a fresh clone in params first so the switch checks below read it.
     */
    fun updateMenu(parameters: SearchParameters) {
        params = parameters.getClone()

        val priceAscOrdering = parameters.priceAscOrdering
        // null clears both sort items; true selects ascending and clears descending, false does
        // the reverse.
        if (priceAscOrdering == null) {
            priceSortAsc.withSelectedInGroup(false)
            priceSortDesc.withSelectedInGroup(false)
        } else {
            priceSortAsc.withSelectedInGroup(priceAscOrdering)
            priceSortDesc.withSelectedInGroup(!priceAscOrdering)
        }

        // Null warehouse or grade arrays become empty sets, so every oddment or grade item ends up
        // deselected.
        val oddmentsFilter = (parameters.warehouses ?: LongArray(0)).toSet()
        oddmentsItemList.forEach {
            // Oddments match by their numeric identifier; grades compare the identifier narrowed
            // to Int against the Int grade values.
            val selected = it.identifier in oddmentsFilter
            it.withSelectedInGroup(selected)
        }

        val gradesFilter = (parameters.grades ?: IntArray(0)).toSet()
        gradesItemList.forEach {
            val selected = it.identifier.toInt() in gradesFilter
            it.withSelectedInGroup(selected)
        }

        // Categories, groups, brands and markers match by refIdentifier instead of the numeric
        // identifier.
        val categoriesFilter = parameters.categoryRefs.orEmpty().toSet()
        categoriesItemList.forEach {
            val selected = it.refIdentifier in categoriesFilter
            it.withSelectedInGroup(selected)
        }

        val groupsFilter = parameters.productGroupRefs.orEmpty().toSet()
        groupsItemList.forEach {
            val selected = it.refIdentifier in groupsFilter
            it.withSelectedInGroup(selected)
        }

        val brandsFilter = parameters.brandRefs.orEmpty().toSet()
        brandsItemList.forEach {
            val selected = it.refIdentifier in brandsFilter
            it.withSelectedInGroup(selected)
        }

        val markersFilter = parameters.markersIds.orEmpty().toSet()
        markersItemList.forEach {
            val selected = it.refIdentifier in markersFilter
            it.withSelectedInGroup(selected)
        }

        // Items that are not switches are left untouched
        drawer.getDrawerItem(7L)?.let { item ->
            try {
                (item as SwitchDrawerItem).withChecked(params?.isSaleProducts ?: return@let)
            } catch (e: Exception) {
            }
        }
        // Each switch lookup skips items that are missing; a null flag in params leaves the switch
        // as it is, and a non-switch item makes the cast throw, which is caught and ignored.
        drawer.getDrawerItem(11L)?.let { item ->
            try {
                (item as SwitchDrawerItem).withChecked(params?.isNewProducts ?: return@let)
            } catch (e: Exception) {
            }
        }
        drawer.getDrawerItem(8L)?.let { item ->
            try {
                (item as SwitchDrawerItem).withChecked(params?.isTrueSaleProduct ?: return@let)
            } catch (e: Exception) {
            }
        }
        drawer.getDrawerItem(9L)?.let { item ->
            try {
                (item as SwitchDrawerItem).withChecked(params?.isFavorites ?: return@let)
            } catch (e: Exception) {
            }
        }
        drawer.getDrawerItem(10L)?.let { item ->
            try {
                (item as SwitchDrawerItem).withChecked(params?.isTopProducts ?: return@let)
            } catch (e: Exception) {
            }
        }

        // attributesJson is parsed as a map from attribute ref to its selected values; null is
        // read as "{}", which deselects every attribute item.
        val gson = Gson()
        val type = object : TypeToken<Map<String?, List<String?>?>?>() {}.type
        val map = gson.fromJson<Map<String, List<String>>>(parameters.attributesJson ?: "{}", type)
        // All attribute items are cleared first, so attributes whose ref is not a key in the map
        // stay deselected.
        attributesItemMap.forEach { (_, items) ->
            items.forEach {
                it.withSelectedInGroup(false)
            }
        }

        attributesItemMap.entries.forEach { entry ->
            if (map.containsKey(entry.key.ref)) {
                entry.value.forEach {
                    // Example: with {"r1":["red"]}, only items of the attribute whose ref is r1
                    // and whose value is "red" end up selected.
                    val selected = it.productAttributeValue in map.getValue(entry.key.ref)
                    it.withSelectedInGroup(selected)
                }
            }
        }

        // Category refs take priority over group refs: with both present identifier 2 is selected,
        // and with neither it falls back to 0.
        val selection = when {
            !parameters.categoryRefs.isNullOrEmpty() -> 2L
            !parameters.productGroupRefs.isNullOrEmpty() -> 3L
            else -> 0L
        }
        drawer.setSelection(selection)
    }

    /**
     * Member extension used only on priceGroup; it styles the item as a non-selectable header and
     * returns the same object so the apply block can keep calling builder methods on it.
     */
    fun ExpandableBackgroundDrawerItem.asExpandable(@StringRes nameRes: Int): ExpandableDrawerItem {
        backgroundRes = R.drawable.bg_expandable_drawer_item
        withName(nameRes)
        withSelectable(false)
        withArrowColorRes(R.color.text_light)
        withTextColorRes(R.color.text_light)
        return this
    }
}
