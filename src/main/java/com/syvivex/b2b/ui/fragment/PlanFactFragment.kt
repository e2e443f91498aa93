/*
 * Hosts a nested navigation graph for plan/fact by client. onAttach reads the type id that
 * instance() stored in the arguments. onViewCreated wraps that id in PlanFactParameters and passes
 * it as the start arguments of the child NavHostFragment's graph. The child screen then reads
 * those arguments back through navArgs.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.syvivex.b2b.data.PlanFactParameters
import com.syvivex.b2b.data.enums.PlanFactType
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.demo.R

class PlanFactFragment : BaseFragment() {

    private lateinit var viewModel: PlanFactViewModel
    override val layoutResId = R.layout.fragment_plan_fact
    private var navType = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.run {
            val component = Injector.component
            viewModel = ViewModelProvider(this, component.viewModelFactory())
                .get(PlanFactViewModel::class.java)
        }
        // getInt returns 0 for a missing key, so this throws only when there is no arguments
        // Bundle at all, as happens when the fragment is not created through instance().
        navType = arguments?.getInt("KEY_NAV_TYPE") ?: throw IllegalStateException("Received null navType")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the type is set here. The child screen fills in the date later, when the selected
        // range changes or a refresh arrives.
        val args = PlanFactClientsFragmentArgs(PlanFactParameters(planFactType = navType))
        val navController =
            (childFragmentManager.findFragmentById(R.id.nav_host_fragment_plan_fact) as NavHostFragment)
                .navController
        // Setting the graph with this bundle hands the arguments to its start destination.
        navController.setGraph(R.navigation.plan_fact_navigation_from_clients, args.toBundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun instance(planFactType: PlanFactType): PlanFactFragment {
            return PlanFactFragment().apply {
                arguments = Bundle().apply {
                    // The enum's id is stored rather than the enum itself, so onAttach reads it
                    // back as an Int. For example, a type with id 2 gives navType 2.
                    putInt("KEY_NAV_TYPE", planFactType.id)
                }
            }
        }
    }
}
