/*
 * Shows plan/fact figures per product group in a swipe-to-refresh list and, for the category
 * plan/fact type, opens the clients screen for a tapped group. The activity-scoped
 * PlanFactViewModel supplies the selected date range and refresh signals, while
 * PlanFactFragmentViewModel loads the groups and keeps the set of expanded rows. Navigation
 * arguments fill a mutable PlanFactParameters whose date is rewritten before each reload, and each
 * result lands in the groups observer, which fills the adapter and stops the spinner. onAttach
 * must run before onViewCreated, because both view models are lateinit.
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
import com.syvivex.b2b.data.enums.PlanFactType
import com.syvivex.b2b.data.tree.GroupNodeWithPlanFactData
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.PlanFactGroupsAdapter
import com.syvivex.b2b.viewmodel.PlanFactFragmentViewModel
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.databinding.FragmentPlanFactFunctionalAttributeBinding
import ua.com.evnotia.demo.R

class PlanFactGroupsFragment:BaseFragment() {
    override val layoutResId = R.layout.fragment_plan_fact_functional_attribute
    private val bindingLazy = BindingLazy<FragmentPlanFactFunctionalAttributeBinding>()
    val binding get() = bindingLazy.value
    lateinit var viewModel: PlanFactViewModel
    lateinit var planFactFragmentViewModel: PlanFactFragmentViewModel
    lateinit var parameters: PlanFactParameters
    lateinit var adapter: PlanFactGroupsAdapter
    var planFactType :Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Scoped to the activity, so this instance and its state are shared with other
            // fragments of the same activity; it stays uninitialized if the fragment has no
            // activity.
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory()).get(PlanFactViewModel::class.java)
        }
        planFactFragmentViewModel = viewModelOf(PlanFactFragmentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setState(viewModel.state)
        // Shown until the first groups result arrives from updateGroups below.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setDistanceToTriggerSync(600)// в пикселях если делать 600 задается смещение по вертикали при котором запускается обновление
        binding.cardView.elevation = 40f
        val planFactClientsFragmentArgs: PlanFactClientsFragmentArgs by navArgs()
        parameters = planFactClientsFragmentArgs.params
        // A null type falls back to 0, and the type decides below whether taps navigate.
        planFactType = parameters.planFactType?:0

        val onClickLiveData = MutableLiveData<GroupNodeWithPlanFactData>()
        // Expanded rows are tracked in the fragment view model's state, not in the adapter.
        adapter = PlanFactGroupsAdapter(onClickLiveData, planFactFragmentViewModel.state.expandedViewsSet, planFactType)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.textBackDescription.text = planFactClientsFragmentArgs.params.backTitle
        binding.buttonBack.visibility = if(planFactClientsFragmentArgs.params.backTitle != null) View.VISIBLE else View.GONE

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_dark));
        binding.swipeRefresh.setOnRefreshListener{
            // The spinner is hidden at once; this handler itself does not call updateGroups.
            binding.swipeRefresh.isRefreshing = false
            viewModel.update()
        }
        planFactFragmentViewModel.groups.singleObserve(this) {
            adapter.setItems(it)
            binding.swipeRefresh.isRefreshing = false
            binding.textEmptyData.visibility = if(it.isEmpty()) View.VISIBLE else View.GONE
        }
        planFactFragmentViewModel.updateGroups(parameters)

        viewModel.onDateRangeChangeLiveData.singleObserve(this) {
            // Only the start of the range is compared, so a new end date with the same start does
            // not reload; storing the start in parameters makes the next comparison use it.
            if(parameters.date != viewModel.state.selectedDateRange.get()?.first)
            {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateGroups(parameters)
            }
        }
        viewModel.refreshLiveData.singleObserve(this) {
            // While lastUpdate is still 0, refresh signals are ignored.
            if(0L != viewModel.planFactUpdate.lastUpdate) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateGroups(parameters)
            }
        }

        onClickLiveData.singleObserve(this) {
            if (planFactType == PlanFactType.CATEGORY.id && it != null) {
                // A clone is edited so this screen's parameters stay unchanged when the user comes
                // back.
                val newParameters = parameters.clone
                // The tapped group's name and ref are copied into the new parameters along with
                // the current start date.
                newParameters.backTitle = it.productGroup.name
                newParameters.productGroupRef = it.productGroup.ref
                newParameters.date = viewModel.state.selectedDateRange.get()?.first

                // Built with the same Args class this fragment reads its own arguments from.
                val action = PlanFactClientsFragmentArgs(newParameters)
                findNavController().navigate(R.id.action_groupsFragment_to_clientsFragment,action.toBundle())
            }
        }

        binding.buttonBack.setOnClickListener{
            findNavController().navigateUp()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
