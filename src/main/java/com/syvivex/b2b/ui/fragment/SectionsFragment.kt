/*
 * Shows the catalog's sections in a list, opens the catalog screen when a section is tapped and
 * opens search from the menu. onAttach gets the activity-scoped view models and builds the
 * adapter. onViewCreated then loads the stored account and the sections, and uses the default
 * sections when none are stored. It reloads the sections when a catalog download reports success.
 * onResume offers a catalog refresh dialog when the last download is old enough, and every way out
 * of that dialog records the check through catalogViewModel.updateDialogChecked.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.callbacks.onCancel
import com.syvivex.b2b.App
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.handleCatalogNeedUpdate
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.ui.activity.SearchActivityArgs
import com.syvivex.b2b.ui.adapter.SectionsAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.AccountHeaderViewModel
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel
import com.syvivex.b2b.viewmodel.InformationViewModel
import com.syvivex.b2b.viewmodel.SettingsViewModel
import java.util.concurrent.TimeUnit
import ua.com.evnotia.databinding.FragmentSectionsBinding
import ua.com.evnotia.demo.R

class SectionsFragment : CatalogDownloadFragment() {

    val binding by BindingLazy<FragmentSectionsBinding>()
    override val layoutResId = R.layout.fragment_sections
    override var optionsMenuRes = R.menu.menu_catalog

    /**
     * Stays null until local storage returns a non-null account; until then the search action does
     * nothing.
     */
    private var account: UserAccount? = null
    private lateinit var groupViewModel:CategoriesGroupViewModel
    lateinit var sectionsAdapter: SectionsAdapter
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this call the fragment's menu items are not delivered to onOptionsItemSelected.
        setHasOptionsMenu(true)
        activity?.let {
            // Creates the activity-scoped view models
            ViewModelProvider(it, Injector.viewModelFactory()).get(AccountHeaderViewModel::class.java)
            ViewModelProvider(it, Injector.viewModelFactory()).get(AccountViewModel::class.java)
            // groupViewModel is lateinit and is set only when activity is non-null; onViewCreated
            // reads it and would throw if it had not been set.
            groupViewModel = ViewModelProvider(it, Injector.viewModelFactory()).get(
                CategoriesGroupViewModel::class.java
            )
            ViewModelProvider(it, Injector.viewModelFactory()).get(SettingsViewModel::class.java)
            ViewModelProvider(it, Injector.viewModelFactory()).get(InformationViewModel::class.java)
        }
        // The adapter is built per attach rather than per view, so it keeps its items across view
        // recreation and is re-bound in onViewCreated.
        sectionsAdapter = SectionsAdapter()
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.action_search -> {
                // A stale catalog blocks search and goes to handleCatalogNeedUpdate instead; true
                // is returned either way, so the item counts as handled even when account is still
                // null.
                if (catalogViewModel.isCatalogUpToDate()) {
                    account?.let {
                        var searchParameters = SearchParameters(
                            roleId = account!!.role.roleId,
                            isShowAllProductGroup = true
                        )
                        var action = SearchActivityArgs(
                           searchParameters
                        ).toBundle()
                        findNavController().navigate(R.id.searchActivity, action)
                    }
                } else  handleCatalogNeedUpdate(context)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        with(catalogViewModel.catalogUpdate) {
            // Both differences measure elapsed milliseconds since the stored timestamps.
            val lastDownloadDateDiff = System.currentTimeMillis() - lastUpdateDate
            val lastUpdateDialogDiff = System.currentTimeMillis() - _lastUpdateDialogCheeked
            val catalogFreshPeriodHrs = 24
            // interval is set in minutes, compared in milliseconds
            val catalogUpdateDialogInterval = (remoteCatalogUpdateDialogIntervalMin.takeIf {
                it > 0
            } ?: 5L) * 60 * 1000
            // For example, a download 30 hours ago gives toHours 30 >= 24. The check must also be
            // older than the interval, which is 5 × 60 × 1000 = 300000 ms when the remote value is
            // not positive. toHours truncates, so 23h59m counts as 23 and does not trigger the
            // dialog. lastUpdateDate of 0 means no download yet, so no dialog.
            val timeIsToUpdate =  lastUpdateDate > 0
                    && TimeUnit.MILLISECONDS.toHours(lastDownloadDateDiff ).toInt() >= catalogFreshPeriodHrs
                    && lastUpdateDialogDiff > catalogUpdateDialogInterval
            if (timeIsToUpdate) {
                // While App.isForegroundStarted is set, onResume returns early without showing the
                // dialog.
                if (App.isForegroundStarted.get()) return

                val dialog = Dialogs.simpleDialog(requireContext(),
                    R.string.dialog_title_need_update_catalog,
                    R.string.dialog_message_time_to_update_catalog,
                    null,
                    R.string.button_refresh,
                    R.string.dialog_message_time_to_update_catalog_cancel,
                    {
                        // The check is recorded before starting the download service, so the
                        // dialog waits a full interval before it appears again.
                        catalogViewModel.updateDialogChecked()
                        CatalogDownloadService.start(requireContext())
                    },
                    {
                        catalogViewModel.updateDialogChecked()
                    }
                )

                // Dismissing without a button also records the check, matching the two button
                // callbacks.
                dialog.onCancel { catalogViewModel.updateDialogChecked() }

            }
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.title_catalog)
        // The progress dialog is hidden only inside the section-loading callbacks below.
        showProgressDialog()
        groupViewModel.accountRepository.getAccountFromLocalStorage().singleObserve(viewLifecycleOwner, ){
            account = it ?: return@singleObserve
        }
        binding.recyclerView.adapter = sectionsAdapter
       groupViewModel.getSections().singleObserve(
            viewLifecycleOwner,
        ){ items ->
           if (items.isEmpty()){
               // With no stored sections, defaults are set up and the outcome arrives as a boolean
               // in a callback that is applied through runOnUiThread.
               groupViewModel.setupDefaultSections(
               ) { result ->

                   with(requireActivity()) {
                       runOnUiThread {
                           // On success the adapter gets Section.getDefaultSectionsList() directly
                           // instead of re-reading stored sections. On failure an error dialog is
                           // shown. The progress dialog is hidden in both cases.
                           if (result)  sectionsAdapter.setItems(Section.getDefaultSectionsList())
                           else {
                               runOnUiThread{ Dialogs.simpleDialog(requireContext(), R.string.dialog_error_title, null, "Ошибка при загрузке категорий, пожалуйста обновите справочник")}
                           }
                           hideProgressDialog()
                       }
                   }
               }
           }else {
               sectionsAdapter.setItems(items)
               hideProgressDialog()
           }

        }



        // The tapped section is sent as the catalog-type ids of all current items, in adapter
        // order, plus its position. For ids [1, 4, 7], tapping the third gives selectedIndex 2.
        // indexOf returns the first equal item, or -1 if none.
        sectionsAdapter.clickListener = { clickedSection ->
            val catalogTypes = sectionsAdapter.items.map { it.catalogType.id }.toIntArray()
            val selectedIndex = sectionsAdapter.items.indexOf(clickedSection)
            findNavController().navigate(
                R.id.catalogFragment, Bundle().apply {
                    putIntArray("catalogTypes", catalogTypes)
                    putInt("selectedIndex", selectedIndex)
                }
            )
        }

        catalogViewModel.catalogDownloadDoneLiveData.singleObserve(viewLifecycleOwner){
            // Only a true download result reloads the sections; this repeats the initial load. In
            // the non-empty branch it only replaces the adapter items.
            if(it) groupViewModel.getSections().singleObserve(
                viewLifecycleOwner,
            ){items ->
                if (items.isEmpty()) {
                    groupViewModel.setupDefaultSections(
                    ) { result ->
                        with(requireActivity()) {
                            runOnUiThread {
                                if (result) sectionsAdapter.setItems(Section.getDefaultSectionsList())
                                else {
                                    runOnUiThread{ Dialogs.simpleDialog(requireContext(), R.string.dialog_error_title, null, "Ошибка при загрузке категорий, пожалуйста обновите справочник") }
                                }
                                hideProgressDialog()
                            }
                        }
                    }
                } else {
                    // Unlike the initial load, this branch does not call hideProgressDialog.
                    sectionsAdapter.setItems(items)
                }
            }
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
