/*
 * Shows the items of one pending delivery return, picked by an order id from the launching intent,
 * as a vertical list. onCreate builds the view model, binding and adapter, loads the items once,
 * and reloads them whenever pendingDeliveryReturnLiveData emits. updateItems swaps the observed
 * items source so only the newest one fills the adapter. A separate DAO query sets the toolbar
 * title, and tapping an item opens ProductActivity.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.PendingDeliveryReturnItemsAdapter
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel
import ua.com.evnotia.databinding.ActivityPendingOrderItemsBinding
import ua.com.evnotia.demo.R

class PendingDeliveryReturnItemsActivity : BaseActivity() {
    private lateinit var viewModel: DeliveryReturnViewModel
    private lateinit var binding: ActivityPendingOrderItemsBinding
    private lateinit var adapter: PendingDeliveryReturnItemsAdapter

    /**
     * This is the current items source, kept so updateItems can detach this activity's observers
     * before replacing it. Only removeObservers is called through it, so the type is starred.
     */
    private var itemsLiveData: MutableLiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, so the screen then queries id 0.
        val orderId = intent!!.getLongExtra(KEY_ORDER_ID, 0)

        viewModel = viewModelOf(DeliveryReturnViewModel::class.java)
        binding = bindContentView(R.layout.activity_pending_order_items)
        // The flag is assigned before the first updateItems call so the safe-call set in the
        // observer finds it non-null.
        binding.hasItems = ObservableBoolean()
        setSupportActionBar(binding.toolbar)
        adapter = PendingDeliveryReturnItemsAdapter(viewModel.urls)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        updateItems(orderId)

        // The emitted value is ignored; each emission just re-queries items for the same orderId.
        viewModel.pendingDeliveryReturnLiveData.singleObserve(this) {
            updateItems(orderId)
        }

        // A null order leaves the title unchanged. For id 42 the title becomes the localized
        // string followed by " № 42".
        viewModel.deliveryReturnRepository.pendingDeliveryReturnDao.getPendingDeliveryReturnById(orderId).singleObserve(this) { order ->
            if (order !== null) {
                binding.toolbar.title = getString(R.string.item_delivery_return_title) + " № " + order.id
            }
        }

        adapter.onItemClick = { ref, type ->
            ProductActivity.start(this, ref, type)
        }
    }


    override fun onScreenOpened() {
        sendScreen(this)
    }


    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun updateItems(orderId: Long) {
        // Observers on the old source are removed first; otherwise old and new sources could both
        // keep overwriting the adapter's list.
        itemsLiveData?.removeObservers(this)
        itemsLiveData = viewModel.getPendingDeliveryReturnItems(orderId)
                .apply {
                    singleObserve(this@PendingDeliveryReturnItemsActivity) { data ->
                        adapter._items.clear()
                        adapter._items.addAll(data)
                        adapter.notifyDataSetChanged()
                        binding.hasItems?.set(data.isNotEmpty())
                    }
                }
    }

    companion object {
        private const val KEY_ORDER_ID = "KEY_ORDER_ID"

        fun start(context: Context, pendingOrder: Long) {
            // The id is stored under KEY_ORDER_ID, the same key onCreate reads back.
            context.launchActivity<PendingDeliveryReturnItemsActivity> {
                putExtra(KEY_ORDER_ID, pendingOrder)
            }
        }
    }
}
