/*
 * Lists the items of one pending order, whose id arrives as an intent extra, and titles the
 * toolbar with that order's deliveryName. Items are loaded once in onCreate and reloaded on every
 * pendingOrderUpdateLiveData emission. Each reload goes through updateItems, which drops the
 * previous items LiveData's observers before observing the fresh one from PendingOrderViewModel.
 * Item taps are forwarded to ProductActivity.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.PendingOrderItemsAdapter
import com.syvivex.b2b.viewmodel.PendingOrderViewModel
import ua.com.evnotia.databinding.ActivityPendingOrderItemsBinding
import ua.com.evnotia.demo.R

class PendingOrderItemsActivity : BaseActivity() {
    private lateinit var viewModel: PendingOrderViewModel
    private lateinit var binding: ActivityPendingOrderItemsBinding
    private lateinit var adapter: PendingOrderItemsAdapter

    /**
     * This holds the last source handed out by getPendingOrderItems, so a reload can unhook from
     * it.
     */
    private var itemsLiveData: MutableLiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default 0 is used when the extra is absent; intent!! throws if there is no intent.
        val orderId = intent!!.getLongExtra(KEY_ORDER_ID, 0)

        viewModel = viewModelOf(PendingOrderViewModel::class.java)
        binding = bindContentView(R.layout.activity_pending_order_items)
        // It must exist before updateItems runs, or hasItems?.set would silently do nothing.
        binding.hasItems = ObservableBoolean()
        setSupportActionBar(binding.toolbar)
        adapter = PendingOrderItemsAdapter(viewModel.urls)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        updateItems(orderId)

        // Any update signal triggers a full re-query rather than applying the emitted data.
        viewModel.pendingOrderUpdateLiveData.singleObserve(this) {
            updateItems(orderId)
        }

        // The toolbar title is set only when the DAO returns an order; otherwise the toolbar keeps
        // its current title.
        viewModel.cartRepository.pendingOrderDao.getPendingOrderById(orderId).singleObserve(this) { order ->
            if (order !== null) {
                binding.toolbar.title = order.deliveryName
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
        // Detaching first keeps a stale source from refilling the adapter after it is replaced.
        itemsLiveData?.removeObservers(this)
        itemsLiveData = viewModel.getPendingOrderItems(orderId)
                .apply {
                    singleObserve(this@PendingOrderItemsActivity) { data ->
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
            context.launchActivity<PendingOrderItemsActivity> {
                putExtra(KEY_ORDER_ID, pendingOrder)
            }
        }
    }
}
