/*
 * Shows the locally stored return invoices in a swipe-to-refresh list and opens a product screen
 * when a row is tapped. The view model is created in onAttach, so it exists before onViewCreated
 * reads its urls and repositories. The list is filled by observing the DAO's return invoices,
 * while refreshData asks the view model to fetch them and toggles the progress indicators until
 * that fetch emits.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.ui.activity.ProductActivity
import com.syvivex.b2b.ui.adapter.ReturnInvoiceAdapter
import com.syvivex.b2b.viewmodel.ShipmentViewModel
import ua.com.evnotia.databinding.FragmentShipmentBinding
import ua.com.evnotia.demo.R

class ReturnInvoiceFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_shipment
    override var optionsMenuRes = R.menu.menu_cart
    private val bindingDelegate = BindingLazy<FragmentShipmentBinding>()
    val binding by bindingDelegate
    lateinit var viewModel: ShipmentViewModel
    lateinit var adapter: ReturnInvoiceAdapter

    /**
     * A failed fetch would otherwise leave the swipe spinner running, so it is stopped before the
     * base handling.
     */
    override fun handleException(exception: HandledException) {
        binding.swipeRefresh.isRefreshing = false
        super.handleException(exception)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.viewModel = viewModelOf(ShipmentViewModel::class.java)
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the RecyclerView from holding it after the view is gone.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ReturnInvoiceAdapter(viewModel.urls)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // This must be set before refreshData runs, because refreshData uses a safe call on
        // isProgress and would skip it while it is null.
        binding.isProgress = ObservableBoolean()
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_dark))
        binding.swipeRefresh.setOnRefreshListener { refreshData() }
        refreshData()
        // Each emission replaces the whole list, and an empty result shows the no-history label
        // instead.
        viewModel.shipmentsRepository.shipmentDao.getReturnInvoices().singleObserve(this@ReturnInvoiceFragment) {
            binding.labelNoHistory.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter._items.clear()
            adapter._items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        adapter.clickListener = {
            catalogViewModel.productRepository.productDao.getProduct(it).singleObserveNullable(this) {
                if (it == null) {
                    requireContext().toast(R.string.toast_no_product)
                } else {
                    ProductActivity.start(requireContext(), it.ref, it.type)
                }
            }
        }
    }

    /**
     * Both indicators are switched on here and switched off together when the fetch observable
     * emits.
     */
    fun refreshData() {
        binding.isProgress?.set(true)
        binding.swipeRefresh.isRefreshing = true
        viewModel.fetchReturnInvoice.singleObserve(this@ReturnInvoiceFragment) {
            binding.swipeRefresh.isRefreshing = false
            binding.isProgress?.set(false)
        }
    }

}
