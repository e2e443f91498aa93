/*
 * Shows the shipment history as a list filled from the local shipment DAO, and adds a Nova Posta
 * status to each realization by looking up its TTN. The view model is obtained in onAttach, so it
 * exists before onViewCreated sets up the adapter, swipe refresh and observers. The initial load
 * and pull-to-refresh both go through refreshData, which shows progress until the fetch LiveData
 * emits. Tapping an item looks up the product by id and opens it.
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
import com.syvivex.b2b.ui.adapter.ShipmentAdapter
import com.syvivex.b2b.viewmodel.ShipmentViewModel
import ua.com.evnotia.databinding.FragmentShipmentBinding
import ua.com.evnotia.demo.R

class ShipmentFragment : BaseFragment() {

    private lateinit var viewModel: ShipmentViewModel
    private val binding get() = bindingDelegate.value
    private val bindingDelegate = BindingLazy<FragmentShipmentBinding>()
    override val layoutResId = R.layout.fragment_shipment

    private lateinit var adapter: ShipmentAdapter
    override var optionsMenuRes = R.menu.menu_cart

    override fun handleException(exception: HandledException) {
        // Stops the refresh spinner before the base class handles the error, so a failed fetch
        // does not leave it spinning.
        binding.swipeRefresh.isRefreshing = false
        super.handleException(exception)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = viewModelOf(ShipmentViewModel::class.java)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed view hierarchy be released while the fragment,
        // which still holds the adapter, stays alive.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.title_history)

        adapter = ShipmentAdapter(viewModel.urls)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Created before the first refreshData call, whose null-safe set calls would otherwise do
        // nothing.
        binding.isProgress = ObservableBoolean()
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_dark))
        binding.swipeRefresh.setOnRefreshListener { refreshData() }

        refreshData()

        viewModel.shipmentsRepository.shipmentDao.getShipments().singleObserve(this) { shipments ->
            // show/hide no history label
            binding.labelNoHistory.visibility = if (shipments.isEmpty()) View.VISIBLE else View.GONE

            // fill list
            adapter.items.clear()
            adapter.items.addAll(shipments)
            adapter.notifyDataSetChanged()

            // Realizations with a null ttn are skipped; the continue only moves to the next
            // realization.
            val ttnArray = arrayListOf<String>()
            for (shipment in adapter.items) {
                for (realization in shipment.realizations) {
                    ttnArray.add(realization.ttn ?: continue)
                }
            }

            // fetch nova posta status
            viewModel.shipmentsRepository.getNovaPostaStatus(ttnArray).singleObserve(this) { novaPostaStatus ->
                for (shipment in adapter.items) {
                    for (realization in shipment.realizations) {
                        // Statuses are matched by the first element of each pair; a realization
                        // with no match keeps its current npStatus, so for TTNs A and B with only
                        // A answered, only A changes.
                        val npStatus = novaPostaStatus?.find { it?.first == realization.ttn }?.second ?: continue
                        realization.npStatus = npStatus
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

        // open product on click
        adapter.clickListener = { id ->
            catalogViewModel.productRepository.productDao.getProduct(id).singleObserveNullable(this) { product ->
                if (product == null) {
                    requireContext().toast(R.string.toast_no_product)
                } else {
                    ProductActivity.start(requireContext(), product.ref, product.type)
                }
            }
        }
    }

    private fun refreshData() {
        binding.isProgress?.set(true)
        binding.swipeRefresh.isRefreshing = true
        // The emitted value is ignored; any emission clears both progress indicators.
        viewModel.fetchShipmentsLiveData.singleObserve(this) {
            binding.swipeRefresh.isRefreshing = false
            binding.isProgress?.set(false)
        }
    }

}
