/*
 * Base activity that inflates an options menu from a resource chosen by the subclass and keeps the
 * cart and pending-orders entries in step with CatalogViewModel. catalogViewModel is created in
 * onCreate, so that must run before onCreateOptionsMenu. Subclasses that leave optionsMenuRes at 0
 * get no menu.
 */
package com.syvivex.b2b.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.CatalogViewModel

import com.syvivex.b2b.extensions.updateCartButtonState
import com.syvivex.b2b.extensions.updatePendingOrdersState

import ua.com.evnotia.demo.R

abstract class MenuBaseActivity : BaseActivity() {
    lateinit var catalogViewModel: CatalogViewModel

    /**
     * A value of 0 means no menu, and onCreateOptionsMenu then returns false.
     */
    open val optionsMenuRes: Int
        get() = 0

    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        catalogViewModel = viewModelOf(CatalogViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (optionsMenuRes != 0) {
            menuInflater.inflate(optionsMenuRes, menu)
            this.menu = menu
            // These observers are tied to the activity's lifecycle and are registered again each
            // time the menu is created.
            catalogViewModel.cartProductsCount.singleObserve(this) {
                updateCartButtonState(menu, this, it > 0)
            }
            // When shouldHide is true, the orders item is removed and the pending-orders state is
            // then updated with false.
            catalogViewModel.pendingOrdersEmptyLiveData.singleObserve(this) { shouldHide ->
                if (shouldHide) menu?.removeItem(R.id.action_orders)
                updatePendingOrdersState(menu, this, !shouldHide)
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Only the cart action is handled here, and every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cart -> {
                openCart(null)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
