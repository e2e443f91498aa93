/*
 * Shows a loading screen until plan-fact date ranges arrive, then forwards to the next plan-fact
 * screen. When dateRanges emits, it selects today's range in the view model state, stamps the
 * copied parameters with that range's start (and the client ref for the current-client type) and
 * navigates. The target depends on the plan-fact type and, outside the current-client case, on
 * whether the local account is region-director-like. viewModel is set in onAttach so it exists
 * before onViewCreated observes it.
 */
package com.syvivex.b2b.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.data.enums.PlanFactType
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.prices.getTodayPosition
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.demo.R

class PlanFactLoadingFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_plan_fact_loading

    lateinit var viewModel: PlanFactViewModel

    lateinit var parameters: PlanFactParameters

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // The activity is the owner, so this instance and its state, including
            // selectedDateRange, are shared with other fragments of the same activity.
            viewModel = ViewModelProvider(
                it,
                Injector.component.viewModelFactory()
            )[PlanFactViewModel::class.java]
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read in the clients-screen format, so this fragment's route must
        // supply a compatible params entry.
        val args: PlanFactClientsFragmentArgs by navArgs()
        parameters = args.params

        // The date and clientRef below are written onto nextArgs's params, while the route is still
        // chosen from args.params.
        val nextArgs = PlanFactClientsFragmentArgs(parameters.clone)

        // All navigation happens inside this callback, so the screen stays on loading until
        // dateRanges delivers a value.
        viewModel.dateRanges.singleObserve(this) { dateRanges ->
            viewModel.state.selectedDateRange.set(dateRanges.getTodayPosition())
            val clientRef = accountViewModel.currentClient._ref
            // Both conditions must hold; a CURRENT_CLIENT request whose client has no ref falls
            // through to the account-based branch.
            if (clientRef != null && parameters.planFactType == PlanFactType.CURRENT_CLIENT.id) {
                nextArgs.params.apply {
                    this.clientRef = clientRef
                    // Null when no range is selected, so the next screen may receive no date.
                    date = viewModel.state.selectedDateRange.get()?.first
                }
                findNavController().navigate(
                    R.id.action_loadingFragment_to_functionalAttribute,
                    nextArgs.toBundle()
                )
            } else {
                accountViewModel.localAccount.singleObserve(this) {
                    nextArgs.params.date = viewModel.state.selectedDateRange.get()?.first
                    // A null account counts as not region-director-like and takes the else branch.
                    if (it?.isLikeRegionDirector() == true) {
                        // For these accounts CLIENT leads to the managers list rather than the
                        // clients list, and any other type, TODAY included, navigates nowhere.
                        when (args.params.planFactType) {
                            PlanFactType.CLIENT.id -> {
                                findNavController().navigate(
                                    R.id.action_loadingFragment_to_managersFragment,
                                    nextArgs.toBundle()
                                )
                            }
                            // CATEGORY reaches the same destination whatever the account kind.
                            PlanFactType.CATEGORY.id -> {
                                findNavController().navigate(
                                    R.id.action_loadingFragment_to_functionalAttribute,
                                    nextArgs.toBundle()
                                )
                            }
                        }
                    } else {
                        // Types without a case here, such as CURRENT_CLIENT with a null ref, leave
                        // the fragment on the loading screen.
                        when (args.params.planFactType) {
                            PlanFactType.CLIENT.id -> {
                                findNavController().navigate(
                                    R.id.action_loadingFragment_to_clientsFragment,
                                    nextArgs.toBundle()
                                )
                            }
                            PlanFactType.TODAY.id -> {
                                findNavController().navigate(
                                    R.id.action_loadingFragment_to_clientsTodayFragment,
                                    nextArgs.toBundle()
                                )
                            }
                            PlanFactType.CATEGORY.id -> {
                                findNavController().navigate(
                                    R.id.action_loadingFragment_to_functionalAttribute,
                                    nextArgs.toBundle()
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
