/*
 * Shows the selected client's tab by binding the state of a ClientsViewModel to the layout and
 * routing button taps either to view-model events or to the plan-fact and portrait activities. The
 * view model comes from the host activity's ViewModelProvider, so it is shared with whatever else
 * that activity hosts. onAttach must set it before onViewCreated reads it.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.PlanFactActivity
import com.syvivex.b2b.ui.activity.ProductPortraitActivity
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.ClientsViewModel
import ua.com.evnotia.databinding.FragmentClientTabBinding
import ua.com.evnotia.demo.R

class ClientTabFragment : CatalogDownloadFragment() {
    override val layoutResId = R.layout.fragment_client_tab
    val binding: FragmentClientTabBinding
        get() = fragmentDataBinding as FragmentClientTabBinding
    lateinit var viewModel: ClientsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        activity?.run {
            // The view model is assigned only when an activity is present. Reading it before this
            // point throws UninitializedPropertyAccessException.
            viewModel =
                ViewModelProvider(this, Injector.component.viewModelFactory())
                    .get(ClientsViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.state = viewModel.state
        binding.buttonComplete.setOnClickListener {
            // Ask for confirmation before removing the client from the tab
            Dialogs.clientDeselect(requireContext()) {
                searchView?.closeSearch()
                // postValue delivers the removal later on the main thread, so the synchronous
                // clearing of the restore-query event below takes effect first.
                viewModel.removeClientFromTabEvent.postValue(Unit)
                viewModel.restoreClientQueryEvent.value = null
            }
        }
        binding.labelDataStatus.setOnClickListener { viewModel.tapDataStatusEvent.emit() }
        binding.buttonChangeClient.setOnClickListener { viewModel.tapChangeClientEvent.emit() }
        binding.buttonOpenPlanFactClient.setOnClickListener {
            PlanFactActivity.start(requireContext())
        }
        binding.buttonOpenClientPortrait.setOnClickListener{
            ProductPortraitActivity.start(requireContext(), viewModel.currentClient.ref)
        }

        // On a price-privacy update, the progress dialog is closed and the other-clients list is
        // hidden.
        viewModel.pricePrivacyUpdateLiveData.singleObserve(this) {
            hideProgressDialog()
            viewModel.state.isOtherCLientsVisible.set(false)
        }
    }
}
