/*
 * Shows the catalog's brand groups in a list and opens a search for a brand when the user taps it.
 * The view model is taken from the activity's scope in onAttach, so it exists before onViewCreated
 * wires the adapter and starts loading. The adapter's data is reloaded when the view is created
 * and again whenever onShow emits. The user account arrives on its own from local storage, and
 * until it does, brand taps do nothing.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.fadeGone
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.SearchActivityArgs
import com.syvivex.b2b.ui.adapter.BrandGroupAdapter
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel
import ua.com.evnotia.databinding.FragmentBrandCatalogBinding
import ua.com.evnotia.demo.R

/**
 * Экран с каталогом брендов.
 */
class BrandCatalogFragment : BaseFragment() {

    private val bindingDelegate = BindingLazy<FragmentBrandCatalogBinding>()
    private val binding
        get() = bindingDelegate.value
    override val layoutResId = R.layout.fragment_brand_catalog

    /**
     * Nullable so that it can be released in onDestroyView; the safe calls in updateData then skip
     * any result that arrives after the view is gone.
     */
    private var groupAdapter: BrandGroupAdapter? = null
    /**
     * Only a non-null user is stored, so a later null emission never clears an account that was
     * already loaded.
     */
    private var account: UserAccount? = null

    private lateinit var viewModel: CategoriesGroupViewModel

    /**
     * While loading, the progress bar is visible and the list is hidden through fadeGone; when
     * loading ends, the two swap back.
     */
    private fun isLoadProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.recyclerView.fadeGone(false)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.fadeGone(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.apply {
            setTitle(R.string.title_catalog)
            val factory = Injector.component.viewModelFactory()
            // Passing the activity as the owner ties the view model to the activity's lifetime
            // rather than this fragment's.
            viewModel = ViewModelProvider(this, factory)[CategoriesGroupViewModel::class.java]
        }
    }

    override fun onDestroyView() {
        // The list is detached from the adapter before the reference is dropped, so the adapter
        // does not outlive the destroyed view.
        binding.recyclerView.adapter = null
        groupAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the current section to the default brand section; postValue hands the
        // value to the main thread asynchronously.
        viewModel.onCurrentSectionLiveData.postValue(Section.getDefaultBrandSection())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageEmptyPatterns.visibility = View.GONE
        binding.labelEmptyPatterns.visibility = View.GONE

        binding.recyclerView.isNestedScrollingEnabled = false
        groupAdapter = BrandGroupAdapter().also { adapter ->
            binding.recyclerView.adapter = adapter
            // This is the initial client reference; updateData sets it again from the current
            // client on every reload.
            adapter.clientRef = viewModel.currentClient._ref
            // The search is scoped to the single tapped brand, with the role taken from the stored
            // account and the show-all flag taken from the view model state.
            adapter.onBrandClick = { item ->
                account?.let { account ->
                    val params = SearchParameters(
                        brandRefs = arrayListOf(item.ref()),
                        roleId = account.role.roleId,
                        isShowAllProductGroup = viewModel.state.showClientAvailableBrands
                    )
                    val args = SearchActivityArgs(params).toBundle()
                    findNavController().navigate(R.id.searchActivity, args)
                    viewModel.sendAnalyticsEvent(
                        event = DefectiveEvent.OPEN_BRAND,
                        isDefective = false,
                        brand = item.ref()
                    )
                }
            }
        }

        updateData()

        viewModel.accountRepository.getAccountFromLocalStorage().singleObserve(viewLifecycleOwner) { user ->
            if (user != null) {
                this.account = user
            }
        }

        // Each onShow emission runs a full reload, including the progress indicator.
        viewModel.onShow.singleObserve(viewLifecycleOwner) {
            updateData()
        }
    }

    /**
     * Replaces the adapter's whole data set with the loaded list. It then reapplies the client
     * reference and the show-all flag, and the second updateVisibleData call applies the new flag
     * to the filtered view.
     */
    private fun updateData() {
        isLoadProgress(true)
        viewModel.groupWithBrandsPlanFactLiveData().singleObserve(viewLifecycleOwner) { list ->
            groupAdapter?.let { adapter ->
                adapter._data.clear()
                adapter._data.addAll(list)
                adapter.updateVisibleData()
            }
            groupAdapter?.clientRef = viewModel.currentClient._ref
            groupAdapter?.apply {
                isShowAll = viewModel.state.showClientAvailableBrands
                updateVisibleData()
            }
            // The progress indicator is hidden only inside this callback, so it stays visible
            // until the data arrives.
            isLoadProgress(false)
        }
    }
}
