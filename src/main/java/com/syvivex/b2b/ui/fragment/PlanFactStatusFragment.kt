/*
 * Shows when plan/fact data was last updated, taken from the activity-scoped PlanFactViewModel.
 * The time is shown in the settings language, or Russian when that is DEFAULT. An alert icon
 * appears when the data is older than getLastValidTimestamp(). A callback on lastUpdateDate is
 * added in onViewCreated and removed in onDestroyView. The refresh button calls
 * makeRefresh(false).
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.prices.getLastValidTimestamp
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import java.text.SimpleDateFormat
import java.util.Date
import ua.com.evnotia.databinding.FragmentPlanFactStatusBinding
import ua.com.evnotia.demo.R

class PlanFactStatusFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_plan_fact_status

    private val binding: FragmentPlanFactStatusBinding by BindingLazy()

    private lateinit var viewModel: PlanFactViewModel

    /**
     * Kept so onDestroyView can unregister it; otherwise the shared state would keep calling into
     * a destroyed view.
     */
    private var lastUpdateDateCallback: Observable.OnPropertyChangedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.apply {
            viewModel = ViewModelProvider(this, Injector.component.viewModelFactory())
                    .get(PlanFactViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.state = viewModel.state
        setupCurrentUpdateDate()
        lastUpdateDateCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                // runOnUiThread runs the block at once on the main thread and posts it there from
                // any other thread, so the binding is touched only on the main thread.
                activity?.runOnUiThread {
                    setupCurrentUpdateDate()
                }
            }
        }.also { viewModel.state.lastUpdateDate.addOnPropertyChangedCallback(it) }

        binding.buttonRefresh.setOnClickListener {
            viewModel.makeRefresh(false)
        }
    }

    /**
     * Does nothing when no date is stored, so the text and icon keep their last values. A
     * formatting error shows placeholder text instead. The icon shows only when the valid
     * timestamp is later than the stored one: for example, 1000 against a stored 900 shows it, and
     * 900 against 1000 hides it.
     */
    fun setupCurrentUpdateDate() {
        val date = viewModel.state.lastUpdateDate.get()
        val language = if (viewModel.settings.language == Language.DEFAULT) {
            Language.RUSSIAN
        } else {
            viewModel.settings.language
        }.locale
        if (date != null) {

            binding.updateDate.text = try {
                val format = SimpleDateFormat("dd MMMM HH:mm", language)
                format.format(Date(date))
            } catch (e: Exception) {
                "--.--.-- -:-"
            }

            val lastValidTimestamp = getLastValidTimestamp()
            val lastUpdateDate = viewModel.state.lastUpdateDate.get()
            binding.alertUpdateIcon.visibility =
                    if (lastUpdateDate != null && lastValidTimestamp > lastUpdateDate) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
        }
    }

    override fun onDestroyView() {
        // Removed before super so the shared state holds no reference to this view after it is
        // destroyed.
        lastUpdateDateCallback?.let { viewModel.state.lastUpdateDate.removeOnPropertyChangedCallback(it) }
        lastUpdateDateCallback = null
        super.onDestroyView()
    }
}
