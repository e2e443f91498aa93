/*
 * Shows the information screen, with a link to the certificates list and a hidden switch for
 * developer features. Taps on the developer label are counted in this fragment. The view model
 * calls back when a long key press happens, which marks the secret combination. If the count is
 * exactly 5 at that moment, the developer flag is turned on and saved under "IS_DEVELOPER". A long
 * press on the label turns the flag off and resets both counters.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.ui.activity.CertificatesListActivity
import com.syvivex.b2b.ui.activity.DeveloperFeaturesActivity
import com.syvivex.b2b.viewmodel.InformationViewModel
import ua.com.evnotia.databinding.FragmentInformationBinding
import ua.com.evnotia.demo.R

class InformationFragment : BaseFragment() {

    private val bindingLazy = BindingLazy<FragmentInformationBinding>()
    private val binding get() = bindingLazy.value

    override val layoutResId = R.layout.fragment_information
    override var optionsMenuRes = R.menu.menu_cart

    /**
     * Taps are counted only while the user is not a developer, and only the long press that turns
     * developer mode off resets the count.
     */
    private var developFeaturesTapCount = 0
    private var isSecretCombinationPressed = false

    private lateinit var viewModel: InformationViewModel

    /**
     * The view model is taken from the activity's provider, so it outlives this fragment's view.
     * If there is no activity, the field stays uninitialised and the first access to it throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        activity?.let {
            viewModel =
                ViewModelProvider(it, Injector.component.viewModelFactory())
                    .get(InformationViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.title_information)

        binding.textCertifications.setOnClickListener {
            startActivity(Intent(it.context, CertificatesListActivity::class.java))
        }

        // Developer mode needs 5 taps here followed by the secret key combination
        binding.textDeveloper.setOnClickListener {
            // A developer opens the features screen. Anyone else only adds to the tap count, and
            // the check below runs after either branch.
            if (viewModel.developerFeatures.isDeveloper) {
                DeveloperFeaturesActivity.start(requireContext())
            } else {
                developFeaturesTapCount++
            }
            // The hint appears only on the tap that makes the count exactly 5. A sixth tap makes
            // it 6, and the secret combination can then no longer enable anything.
            if (developFeaturesTapCount == 5 && !isSecretCombinationPressed) {
                toast(
                    requireContext(),
                    "Вы почти у цели, осталась секретная комбинация",
                    false
                )
            }
        }

        binding.textDeveloper.setOnLongClickListener {
            viewModel.developerFeatures.apply {
                if (isDeveloper) {
                    isDeveloper = false
                    sharedPreferences.edit().putBoolean("IS_DEVELOPER", false).apply()
                    developFeaturesTapCount = 0
                    isSecretCombinationPressed = false
                    toast(
                        requireContext(), "Вы больше не разработчик",
                        false
                    )
                }
            }
            // Returning true consumes the long press, so a normal click is not also delivered.
            true
        }
        // The flag is set even when the count is not 5. Pressing the combination early stops the
        // hint on the fifth tap, but a later press still works.
        viewModel.onLongKetDownClick = {
            isSecretCombinationPressed = true
            if (developFeaturesTapCount == 5) {
                toast(
                    requireContext(),
                    "Теперь вы разработчик!",
                    false
                )
                viewModel.developerFeatures.apply {
                    isDeveloper = true
                    sharedPreferences.edit().putBoolean("IS_DEVELOPER", true).apply()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
