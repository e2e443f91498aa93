/*
 * Builds a right-side navigation drawer with a bound header and, for accounts allowed to see
 * purchase prices, a switch that saves whether they are shown. The header closes the drawer on
 * click, the switch forwards changes through onPurchasePriceVisibilityChange to the account
 * repository, and the local account decides whether the switch and its divider are added or
 * removed.
 */
package com.syvivex.b2b.ui

import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.AccountViewModel
import ua.com.evnotia.databinding.DrawerProductHeaderBinding
import ua.com.evnotia.demo.R

class ProductDrawerHelper(
    activity: AppCompatActivity,
    val accountViewModel: AccountViewModel
) {
    val drawer: Drawer
    /**
     * Read when the switch toggles, not when it is built, so a value assigned after init is the
     * one called; init sets it to save the choice in the account repository.
     */
    var onPurchasePriceVisibilityChange: ((Boolean) -> Unit)? = null

    init {
        val headerBinding = DataBindingUtil.inflate<DrawerProductHeaderBinding>(
            activity.layoutInflater,
            R.layout.drawer_product_header,
            null,
            false
        )

        val header = AccountHeaderBuilder()
            .withActivity(activity)
            .withAccountHeader(headerBinding.root)
            .withSelectionListEnabledForSingleProfile(false)
            .build()

        drawer = DrawerBuilder()
            .withActivity(activity)
            .withAccountHeader(header, false)
            .withSliderBackgroundColorRes(R.color.window_drawer_background)
            .withDrawerGravity(Gravity.END)
            .build()
        headerBinding.run {

            root.setOnClickListener { drawer.closeDrawer() }

            onPurchasePriceVisibilityChange = {
                accountViewModel.accountRepository.setPurchasePriceVisible(it)
            }
        }

        // Empties the drawer list before any items are added from the account state.
        drawer.itemAdapter.clear()
        accountViewModel.getLocalAccount().singleObserve(activity) {
            // A null account leaves the drawer as it is.
            if (it != null) {
                if (it.viewPurchasePrice) {
                    // Identifier 1 marks the switch, so an account value that arrives again does
                    // not add a second one.
                    if (drawer.getDrawerItem(1) == null) {
                        val purchasePriceItem = SwitchDrawerItem().apply {
                            withName(R.string.menu_view_purchase_price)
                            withIcon(R.drawable.ic_monetization)
                            withIdentifier(1)
                            withIconTintingEnabled(true)
                            withIconColorRes(R.color.icon_color)
                            withTextColorRes(R.color.text_primary)
                            withSelectable(false)
                            withOnCheckedChangeListener { _, _, isChecked ->
                                onPurchasePriceVisibilityChange?.invoke(isChecked)
                            }
                            // Starts from the user's saved choice, not from the permission flag.
                            withChecked(it.userPurchasePriceVisible)
                        }
                        val dividerItem = DividerDrawerItem().withIdentifier(2)
                        drawer.addItemAtPosition(purchasePriceItem, 1)
                        drawer.addItemAtPosition(dividerItem, 2)
                    }
                } else {
                    // Without permission, the switch and divider are removed by their identifiers
                    // 1 and 2.
                    drawer.removeItem(1)
                    drawer.removeItem(2)
                }
            }
        }
    }
}
