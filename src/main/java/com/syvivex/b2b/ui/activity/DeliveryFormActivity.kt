/*
 * Shows the cart's products grouped by delivery option, with a spinner for choosing the delivery
 * before moving on to the order form. Deliveries from the view model fill the spinner and an
 * id-keyed map in the list adapter. Cart products are grouped by each product's deliveryId into a
 * header row followed by that group's products. Picking a delivery stores its id in the view model
 * state, shows a progress dialog and requests the delivery-specific cart items; the dialog is
 * hidden when cart products arrive. A RESULT_OK from the order form closes this screen too.
 */
package com.syvivex.b2b.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.onItemSelected
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.DeliveryFormAdapter
import com.syvivex.b2b.ui.adapter.DeliverySpinnerAdapter
import com.syvivex.b2b.ui.viewstate.CartViewState
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.DeliveryFormViewModel
import ua.com.evnotia.databinding.ActivityDeliveryFormBinding
import ua.com.evnotia.demo.R

class DeliveryFormActivity : BaseActivity() {

    lateinit var viewModel: DeliveryFormViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var binding: ActivityDeliveryFormBinding
    lateinit var adapter: DeliveryFormAdapter
    lateinit var deliveryAdapter: DeliverySpinnerAdapter

    /**
     * The same code launches FormOrderActivity and is matched in onActivityResult, so both places
     * must keep using this field.
     */
    private val requestCode = 0

    /*
    * Overrides
    * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelOf(DeliveryFormViewModel::class.java)
        accountViewModel = viewModelOf(AccountViewModel::class.java)
        binding = bindContentView(R.layout.activity_delivery_form)

        val warehouses = viewModel.warehouses
        val exchangeRate = viewModel.exchangeRate
        val urls = viewModel.urls

        adapter = DeliveryFormAdapter(exchangeRate, urls, warehouses)
        deliveryAdapter = DeliverySpinnerAdapter(this)
        // The account can arrive before or after the list is built, so the list is redrawn only
        // when rows already exist.
        singleObserve(accountViewModel.account, this) { account ->
            adapter.userAccount = account
            if (adapter._items.isNotEmpty()) {
                adapter.notifyDataSetChanged()
            }
        }

        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_delivery)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.spinner.adapter = deliveryAdapter
        // A null position, or a delivery without an id, does nothing and leaves any earlier
        // selection in the view model state.
        binding.spinner.onItemSelected { position ->
            if (position != null) {
                val delivery = deliveryAdapter.getItem(position)
                val deliveryId = delivery?.id
                if (deliveryId != null) {
                    // The dialog shown here is hidden only in the cart products handler below.
                    showProgressDialog()
                    viewModel.state.selectedDeliveryId = deliveryId
                    singleObserve(viewModel.createSantehportalDeliveries(deliveryId), this) {
                        viewModel.updateDeliveryCartItems()
                    }
                }
            }
        }
        binding.buttonNext.setOnClickListener {
            singleObserve(viewModel.clearForms(), this) {
                startActivityForResult(Intent(this, FormOrderActivity::class.java), requestCode)
            }
        }

        val deliveryLiveData = viewModel.deliveryLiveData
        singleObserve(deliveryLiveData, this) { deliveries ->
            deliveryAdapter.clear()
            deliveryAdapter.addAll(deliveries)
            deliveryAdapter.notifyDataSetChanged()

            // group deliveries
            adapter._deliveries.clear()
            // Grouping by id and taking the first keeps one delivery per id, so ids 1, 1, 2 give a
            // two-entry map.
            adapter._deliveries.putAll(deliveries.groupBy { it.id }.map {
                it.key to it.value.first()
            }.toMap())

            if (adapter._items.isNotEmpty()) {
                adapter.notifyDataSetChanged()
            }

            // Falls back to position 0 when no delivery matches the stored id; with duplicate ids
            // the last match wins.
            var selectedItemPosition = 0
            deliveries.forEachIndexed { position, delivery ->
                if (delivery.id == viewModel.state.selectedDeliveryId) {
                    selectedItemPosition = position
                }
            }
            binding.spinner.setSelection(selectedItemPosition)
        }

        val deliveryCartProductsLiveData = viewModel.deliveryCartProductsLiveData
        singleObserve(deliveryCartProductsLiveData, this) { cartProducts ->
            // group cart products by delivery
            adapter._items.clear()

            // Products whose deliveryId is shared form one group, so ids 5, 5, 7 give two groups
            // and hasMultipleCarts is true.
            val groupedCarts = cartProducts.groupBy { it.product.deliveryId }

            val hasMultipleCarts = groupedCarts.size > 1

            adapter.hasMultipleDeliveries = hasMultipleCarts

            // If deliveries have not arrived yet, the list stays empty and is not redrawn, so row
            // building depends on the delivery map being filled first.
            if (adapter._deliveries.isNotEmpty()) {
                for (groupedProductsEntry in groupedCarts) {
                    // Groups whose deliveryId has no matching delivery get no header and none of
                    // their products are shown.
                    val delivery = adapter._deliveries[groupedProductsEntry.key] ?: continue
                    // Each header gets its own cart state holding only its group's products and
                    // the account known at this moment.
                    val state = CartViewState(adapter.exchangeRate).apply {
                        setItems(groupedProductsEntry.value)
                        account.set(adapter.userAccount)
                    }
                    adapter._items.add(DeliveryFormAdapter.HeaderItem(delivery.name, delivery.id, state))
                    adapter._items.addAll(groupedProductsEntry.value)
                }

                adapter.notifyDataSetChanged()
            }

            // Runs even when no rows were built, so the dialog never stays open after products
            // arrive.
            hideProgressDialog()
        }
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled return from the order form leaves this screen open.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /*
    * Public
    * */

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun start(context: Context) = context.launchActivity<DeliveryFormActivity>()
    }
}
