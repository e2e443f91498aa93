/*
 * Shows the clients of a plan/fact report in a list. A fragment-scoped view model loads the
 * clients from the navigation parameters. An activity-scoped view model shares the selected date
 * range and a last-update stamp. onAttach binds both view models. onViewCreated reads the
 * arguments, wires the adapter and starts the first load. Pull-to-refresh, a date-range change or
 * a refresh event starts later loads. Before each load the range's start date is written into the
 * shared parameters object. The clients observer then refills the adapter and stops the spinner.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.data.enums.PlanFactType
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.MainActivity
import com.syvivex.b2b.ui.adapter.PlanFactClientsAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.PlanFactFragmentViewModel
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.databinding.FragmentPlanFactClientsBinding
import ua.com.evnotia.demo.R

class PlanFactClientsFragment : BaseFragment() {

    val binding by BindingLazy<FragmentPlanFactClientsBinding>()
    override val layoutResId: Int = R.layout.fragment_plan_fact_clients

    lateinit var viewModel: PlanFactViewModel
    lateinit var planFactFragmentViewModel: PlanFactFragmentViewModel

    lateinit var adapter: PlanFactClientsAdapter
    var lastUpdate: Long = 0L
    var planFactType: Int = 0
    lateinit var parameters: PlanFactParameters

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // The view model is scoped to the activity, so the selected date range, the refresh
            // events and planFactUpdate are shared with whatever else in that activity uses it.
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory()).get(PlanFactViewModel::class.java)
        }

        planFactFragmentViewModel = viewModelOf(PlanFactFragmentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setState(viewModel.state)
        // The spinner is switched on before the first updateClients call below. Only the clients
        // observer switches it off.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setDistanceToTriggerSync(600)

        val args = navArgs<PlanFactClientsFragmentArgs>().value

        parameters = args.params

        // A null type falls back to 0. The adapter and the click handler both rely on this value.
        planFactType = args.params.planFactType ?: 0

        // This stamp is taken once. A refresh event reloads only when the shared stamp no longer
        // equals it.
        lastUpdate = viewModel.planFactUpdate.lastUpdate

        adapter = PlanFactClientsAdapter(planFactType)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.textBackDescription.text = args.params.backTitle
        binding.buttonBack.visibility = if (args.params.backTitle != null) View.VISIBLE else View.GONE

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_dark))
        binding.swipeRefresh.setOnRefreshListener {
            // The parameters object is changed in place, so later reloads and clones carry the
            // current start date.
            parameters.date = viewModel.state.selectedDateRange.get()?.first
            planFactFragmentViewModel.updateClients(parameters)
        }

        singleObserve(planFactFragmentViewModel.clients, this) { data ->
            val clients = data!!
            // The list is replaced, not appended to, so each load shows only its own result.
            // data!! assumes the clients LiveData never emits null.
            adapter._items.clear()
            adapter._items.addAll(clients)

            adapter.notifyDataSetChanged()
            binding.textEmptyData.visibility = if (clients.isEmpty()) View.VISIBLE else View.GONE
            binding.swipeRefresh.isRefreshing = false
        }

        planFactFragmentViewModel.updateClients(parameters)

        //---updating data---
        singleObserve(viewModel.onDateRangeChangeLiveData, this) {
            // The reload is skipped when the range start is unchanged, for example when only the
            // range end moved.
            if (parameters.date != viewModel.state.selectedDateRange.get()?.first) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateClients(parameters)
            }
        }

        singleObserve(viewModel.refreshLiveData, this) {
            if (lastUpdate != viewModel.planFactUpdate.lastUpdate) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateClients(parameters)
            }
        }

        adapter.clickListener = { client ->
            if (planFactType == PlanFactType.CLIENT.id) {
                // The parameters are cloned so that setting backTitle, clientRef and date for the
                // next screen leaves this fragment's parameters, which reloads reuse, unchanged.
                val params = parameters.clone
                params.backTitle = client.description
                params.clientRef = client.ref
                params.date = viewModel.state.selectedDateRange.get()?.first
                val args = PlanFactClientsFragmentArgs(params)
                findNavController().navigate(R.id.action_clientsFragment_to_functionalAttributesFragment, args.toBundle())
            }
        }

        // A long press offers to open the client whatever planFactType is, unlike a plain click.
        adapter.longClickListener = { client ->
            Dialogs.clientSelection(requireContext(), client.description) {
                MainActivity.startToOpenClient(requireContext(), client.ref)
            }
        }

        binding.buttonBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
