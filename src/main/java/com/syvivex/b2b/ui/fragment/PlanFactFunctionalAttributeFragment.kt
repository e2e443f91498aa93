/*
 * Shows the functional attributes for a set of plan/fact parameters, loaded through
 * PlanFactFragmentViewModel and shown in a RecyclerView. The activity-scoped PlanFactViewModel
 * supplies the shared state, the selected date range and the refresh events. Its date-change and
 * refresh events trigger reloads. Picking an attribute in the adapter pushes its node into a
 * LiveData, which navigates to the groups screen with derived parameters.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.data.tree.FunctionalAttributeNode
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.PlanFactFunctionalAttributesAdapter
import com.syvivex.b2b.viewmodel.PlanFactFragmentViewModel
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.databinding.FragmentPlanFactFunctionalAttributeBinding
import ua.com.evnotia.demo.R

class PlanFactFunctionalAttributeFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_plan_fact_functional_attribute
    private val bindingDelegate = BindingLazy<FragmentPlanFactFunctionalAttributeBinding>()

    lateinit var viewModel: PlanFactViewModel
    lateinit var planFactFragmentViewModel: PlanFactFragmentViewModel
    lateinit var adapter: PlanFactFunctionalAttributesAdapter

    /**
     * Snapshot of viewModel.planFactUpdate.lastUpdate taken in onViewCreated and never reassigned
     * afterwards. Once the view model's value moves away from it, every later refresh event
     * reloads the list.
     */
    var lastUpdate = 0L

    /**
     * Taken from the navigation arguments. Its date is overwritten in place before each reload, so
     * later requests carry the latest start date.
     */
    lateinit var parameters: PlanFactParameters

    val binding: FragmentPlanFactFunctionalAttributeBinding
        get() = bindingDelegate.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Using the activity as the owner gives a view model shared with other fragments of that
        // activity, while planFactFragmentViewModel comes from viewModelOf.
        activity?.let {
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory()).get(PlanFactViewModel::class.java)
        }
        planFactFragmentViewModel = viewModelOf(PlanFactFragmentViewModel::class.java)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        binding.setState(viewModel.state)
        // The spinner stays on until the functionalAttributes observer receives the first list.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setDistanceToTriggerSync(600)
        binding.cardView.elevation = 40f

        val args by navArgs<PlanFactClientsFragmentArgs>()
        parameters = args.params

        args.params.planFactType?.toInt()

        lastUpdate = viewModel.planFactUpdate.lastUpdate

        val selectedFunctionalAttributeData = MutableLiveData<FunctionalAttributeNode>()
        val expandedCategories = planFactFragmentViewModel.state.expandedViewsSet

        // Expanded categories live in the fragment view model's state, not the adapter, so they
        // can outlive the adapter recreated with each view.
        adapter = PlanFactFunctionalAttributesAdapter(selectedFunctionalAttributeData, expandedCategories)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.textBackDescription.text = args.params.backTitle
        binding.buttonBack.visibility = if (args.params.backTitle == null) View.GONE else View.VISIBLE

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_dark))
        // The spinner is cleared at once because this only asks the shared view model to update.
        // This list reloads later through refreshLiveData, and only if lastUpdate changed.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            viewModel.update()
        }

        singleObserve(planFactFragmentViewModel.functionalAttributes, this) { list ->
            adapter.setItems(list)
            binding.swipeRefresh.isRefreshing = false
            binding.textEmptyData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }

        planFactFragmentViewModel.updateFunctionalAttributes(parameters)

        singleObserve(viewModel.onDateRangeChangeLiveData, this) {
            // Reloads only when the first element of the selected range differs from the stored
            // date. A repeated event with the same start date does nothing.
            if (parameters.date != viewModel.state.selectedDateRange.get()?.first) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateFunctionalAttributes(parameters)
            }
        }

        singleObserve(viewModel.refreshLiveData, this) {
            if (lastUpdate != viewModel.planFactUpdate.lastUpdate) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateFunctionalAttributes(parameters)
            }
        }

        singleObserve(selectedFunctionalAttributeData, this) {
            it?.let { node ->
                val newParameters = parameters.clone
                newParameters.backTitle = node.description
                newParameters.functionalAttributeRef = node.ref
                newParameters.date = viewModel.state.selectedDateRange.get()?.first

                // The same args class read in onViewCreated is built here, so the destination
                // receives parameters under the same key.
                val directions = PlanFactClientsFragmentArgs(newParameters)
                findNavController().navigate(R.id.action_functionalAttributesFragment_to_groupsFragment, directions.toBundle())
            }
        }

        binding.buttonBack.setOnClickListener { findNavController().navigateUp() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
