/*
 * Asks the user for a product code and passes it to the activity-scoped
 * DeveloperFeaturesViewModel, then closes. onAttach must find that view model before any view
 * exists; without it the dialog closes at once. Pressing the button posts the parsed number to
 * productCodeLiveData, where any observer of the shared view model picks it up. Tapping the header
 * closes the dialog without posting anything.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel
import java.util.Calendar
import ua.com.evnotia.databinding.DialogProductCodeBinding
import ua.com.evnotia.demo.R

class ProductCodeDialog : FullScreenDialog() {
    private lateinit var viewModel: DeveloperFeaturesViewModel
    private lateinit var binding: DialogProductCodeBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Scoping to the host activity rather than this dialog gives the activity and its
            // other fragments the same instance, so the posted code outlives the dialog.
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory())
                .get(DeveloperFeaturesViewModel::class.java)
        }
        // Without a host activity there is no shared view model to report to
        if (!::viewModel.isInitialized) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_product_code, container, false)


        val currentTime: Calendar = Calendar.getInstance()
        currentTime.setTimeInMillis(System.currentTimeMillis());

        binding.button.setOnClickListener {
            // Empty text, non-digits or a value beyond Long range gives null, so "12a" posts null
            // while "42" posts 42L.
            viewModel.productCodeLiveData.postValue(binding.edit.text.toString().toLongOrNull())
            dismissAllowingStateLoss()
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header gets rounded top corners only.
        binding.head.setBackgroundResource(R.drawable.bg_only_top_corners)
        binding.head.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
