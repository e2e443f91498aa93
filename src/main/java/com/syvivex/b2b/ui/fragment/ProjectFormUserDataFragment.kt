/*
 * Collects the user's name, phone, email, city and place for the project form, binding the fields
 * to the activity-shared ProjectFormViewModel state. The edit fields are filled from that state
 * when the view is built. A paste button copies the name, email and phone from AccountViewModel's
 * account into the state, once the account has been observed. Typing in the phone input switches
 * the phone mask back on.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.onTextChanged
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.AddToCartClickListener
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.ProjectFormViewModel
import ua.com.evnotia.databinding.FragmentProjectFormUserDataBinding
import ua.com.evnotia.demo.R

class ProjectFormUserDataFragment : BaseFragment() {
    private val bindingDelegate = BindingLazy<FragmentProjectFormUserDataBinding>()
    val binding: FragmentProjectFormUserDataBinding by bindingDelegate
    lateinit var viewModel: ProjectFormViewModel

    override val layoutResId: Int = R.layout.fragment_project_form_user_data

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory())
                .get(ProjectFormViewModel::class.java)
        }
        accountViewModel = viewModelOf(AccountViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.state = viewModel.state

        // The view model outlives the view, so filling the fields here brings back values entered
        // earlier when the view is recreated.
        val state = viewModel.state
        binding.editName.setText(state.name.get())
        binding.editPhone.setText(state.phone.get())
        binding.editEmail.setText(state.email.get())
        binding.editCity.setText(state.city.get())
        binding.editPlace.setText(state.place.get())

        // These locals stay null until the account callback runs. A paste before then, or with a
        // null account, changes nothing.
        var accountFullName: String? = null
        var accountEmail: String? = null
        var accountPhone: String? = null

        accountViewModel.getAccount().singleObserve(this) {
            if (it != null) {
                // A name "Ann" and a surname "Lee" become "Ann Lee".
                accountFullName = "${it.name} ${it.surname}"
                accountEmail = it.email
                accountPhone = it.phone
            }
        }

        binding.pasteData.setOnClickListener {
            // Each value is copied only if it is non-null, so a missing phone leaves the typed
            // phone as it is.
            accountFullName?.let {
                viewModel.state.name.set(it)
            }
            accountEmail?.let {
                viewModel.state.email.set(it)
            }
            accountPhone?.let {
                // The mask flag is cleared before the phone is set, so the stored account phone
                // goes in without masking.
                viewModel.state.isEnablePhoneMask = false
                viewModel.state.phone.set(it)
            }
        }

        // Any typing in the phone input turns the mask back on after a paste turned it off.
        binding.inputPhone.onTextChanged {
            viewModel.state.isEnablePhoneMask = true
        }

        binding.buttonNext.setOnClickListener(AddToCartClickListener(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
