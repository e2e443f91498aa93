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
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.PlanFactClientsAdapter
import com.syvivex.b2b.viewmodel.PlanFactFragmentViewModel
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.databinding.FragmentPlanFactClientsBinding
import ua.com.evnotia.demo.R

/**
 * Lists plan/fact rows per manager. Tapping a row opens that manager's client or category
 * breakdown, depending on the plan/fact type.
 */
class PlanFactManagersFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_plan_fact_clients

    private val binding: FragmentPlanFactClientsBinding by BindingLazy()

    private lateinit var adapter: PlanFactClientsAdapter

    private lateinit var viewModel: PlanFactViewModel

    private lateinit var planFactFragmentViewModel: PlanFactFragmentViewModel

    private var lastUpdate: Long = 0

    private var planFactType: Int = 0

    private lateinit var parameters: PlanFactParameters

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.apply {
            // Scoped to the activity, so the date range, refresh events and update stamp are
            // shared with sibling plan/fact screens.
            viewModel = ViewModelProvider(this, Injector.component.viewModelFactory()).get(PlanFactViewModel::class.java)
        }
        this.planFactFragmentViewModel = viewModelOf(PlanFactFragmentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.state = viewModel.state
        binding.swipeRefresh.run {
            // The spinner starts on to cover the initial load below. The managers observer turns
            // it off.
            isRefreshing = true
            setDistanceToTriggerSync(600)
        }

        val param: PlanFactClientsFragmentArgs by navArgs()
        parameters = param.params
        // A missing type becomes 0 and is passed to the adapter as is.
        planFactType = param.params.planFactType ?: 0
        // Snapshot of the shared update stamp. A later refresh event reloads only if the stamp has
        // moved since this view was created.
        lastUpdate = viewModel.planFactUpdate.lastUpdate

        adapter = PlanFactClientsAdapter(planFactType)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.textBackDescription.text = param.params.backTitle
        binding.buttonBack.visibility =
                if (param.params.backTitle != null) View.VISIBLE else View.GONE

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_dark))
        binding.swipeRefresh.setOnRefreshListener {

            binding.swipeRefresh.isRefreshing = true
            planFactFragmentViewModel.updateManagers(parameters)
        }

        planFactFragmentViewModel.managers.singleObserve(this) {
            adapter._items.clear()
            adapter._items.addAll(it)
            adapter.notifyDataSetChanged()

            binding.swipeRefresh.isRefreshing = false
            // An empty result shows the empty-data label instead of a blank list.
            binding.textEmptyData.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
        }
        planFactFragmentViewModel.updateManagers(parameters)

        viewModel.onDateRangeChangeLiveData.singleObserve(this) {
            // Reload only when the range start actually differs from the one already requested.
            // Events with the same start are ignored.
            if (parameters.date != viewModel.state.selectedDateRange.get()?.first) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateManagers(parameters)
            }
        }

        viewModel.refreshLiveData.singleObserve(this) {
            if (lastUpdate != viewModel.planFactUpdate.lastUpdate) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateManagers(parameters)
            }
        }

        adapter.clickListener = { client ->
            val planFactParamsCopy = parameters.clone.apply {
                backTitle = client.description
                managerRef = client.ref
                date = viewModel.state.selectedDateRange.get()?.first
            }
            val args = PlanFactClientsFragmentArgs(planFactParamsCopy)
            if (parameters.planFactType == PlanFactType.CLIENT.id) {
                findNavController().navigate(R.id.action_managerFragment_to_clientsFragment, args.toBundle())
            } else if (parameters.planFactType == PlanFactType.CATEGORY.id) {
                findNavController().navigate(R.id.action_managerFragment_to_functionalAttributesFragment, args.toBundle())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
