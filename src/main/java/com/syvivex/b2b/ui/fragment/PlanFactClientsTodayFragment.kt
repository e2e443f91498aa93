/*
 * Shows the per-client plan/fact list for one date, with a summary card above it. onAttach must
 * run first: it fetches the activity-scoped PlanFactViewModel that onViewCreated binds at once,
 * plus this screen's own PlanFactFragmentViewModel. onViewCreated takes the parameters from the
 * navigation arguments, sets up the adapter, registers observers and starts loading both the
 * client list and the sums. A reload happens on swipe, on a changed date range, or on a refresh
 * signal with a new update stamp. Each reload requests both data sets, and the list observer is
 * what stops the spinner.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.ui.adapter.PlanFactClientsTodayAdapter
import com.syvivex.b2b.viewmodel.PlanFactFragmentViewModel
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.databinding.FragmentPlanFactClientsTodayBinding
import ua.com.evnotia.demo.R

class PlanFactClientsTodayFragment : BaseFragment() {

    /**
     * Update stamp copied from the shared view model when the view is created. The refresh
     * observer reloads only when the shared stamp no longer equals it.
     */
    private var lastUpdate: Long = 0
    /**
     * Navigation arguments for this screen. The date-change and refresh observers write the new
     * date into this object in place and then pass it to both loads.
     */
    private lateinit var parameters: PlanFactParameters
    private var planFactType = 0
    private lateinit var adapter: PlanFactClientsTodayAdapter
    lateinit var planFactFragmentViewModel: PlanFactFragmentViewModel
    lateinit var viewModel: PlanFactViewModel
    private val binding by BindingLazy<FragmentPlanFactClientsTodayBinding>()
    override val layoutResId = R.layout.fragment_plan_fact_clients_today

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.run {
            val component = Injector.component
            // Scoped to the hosting activity, so the selected range, refresh signal and update
            // stamp are the ones the activity's other screens see and change.
            viewModel = ViewModelProvider(this, component.viewModelFactory())
                .get(PlanFactViewModel::class.java)
        }
        planFactFragmentViewModel = viewModelOf(PlanFactFragmentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setState(viewModel.state)
        // The spinner starts on because loading begins below straight away. Only the client list
        // observer turns it off.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setDistanceToTriggerSync(600)
        binding.sumCardView.elevation = 15F

        val args: PlanFactClientsFragmentArgs by navArgs()
        parameters = args.params
        // A null type falls back to 0, and that value is also handed to the adapter.
        planFactType = parameters.planFactType ?: 0

        lastUpdate = viewModel.planFactUpdate.lastUpdate
        adapter = PlanFactClientsTodayAdapter(planFactType)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_dark
            )
        )
        binding.swipeRefresh.setOnRefreshListener {
            planFactFragmentViewModel.updateClientsToday(
                parameters
            )
            planFactFragmentViewModel.updateSumFromClients(parameters)
        }
        planFactFragmentViewModel.clientsToday.singleObserve(this) { list ->
            adapter._items.clear()
            adapter._items.addAll(list)
            adapter.notifyDataSetChanged()
            binding.textEmptyData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.swipeRefresh.isRefreshing = false
        }
        planFactFragmentViewModel.sumFromClients.singleObserve(this) {
            // A null sum leaves the card bound to its previous value.
            it?.let { sum ->
                binding.planFact = sum
            }
        }
        planFactFragmentViewModel.updateClientsToday(parameters)
        planFactFragmentViewModel.updateSumFromClients(parameters)

        viewModel.onDateRangeChangeLiveData.singleObserve(this) {
            // Reloads only when the start of the selected range differs from the stored date, so a
            // repeated emission of the same range does nothing.
            if (parameters.date != viewModel.state.selectedDateRange.get()?.first) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateClientsToday(parameters)
                planFactFragmentViewModel.updateSumFromClients(parameters)
            }

        }
        viewModel.refreshLiveData.singleObserve(this) {
            // Unlike the date check above, this reloads with the current range start whenever the
            // shared stamp differs from the one captured at view creation.
            if (lastUpdate != viewModel.planFactUpdate.lastUpdate) {
                binding.swipeRefresh.isRefreshing = true
                parameters.date = viewModel.state.selectedDateRange.get()?.first
                planFactFragmentViewModel.updateClientsToday(parameters)
                planFactFragmentViewModel.updateSumFromClients(parameters)
            }
        }


        binding.imageShare.setOnClickListener {
            // Share only shows a toast message.
            requireContext().toast("Данный функционал выключен, если вы его использовали сообщите пожалуйста в техподдержку", false)
        }
        adapter.clickListener = { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
