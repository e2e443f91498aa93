/*
 * Shows one section's category catalog as a list and opens a product search for the category the
 * user picks. On attach it takes the view model from the activity and reads the required section
 * argument. On view creation it builds the adapter, loads the stored account, and loads
 * categories, reloading whenever the view model's onShow emits. A clicked category either opens
 * search at once or, if it has child refs, opens a dialog listing them. Opening a category does
 * nothing until the account has arrived.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.CatalogType
import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.fadeGone
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.SearchActivityArgs
import com.syvivex.b2b.ui.adapter.CategoriesCatalogAdapter
import com.syvivex.b2b.ui.dialog.LastCategoriesListDialog
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel
import ua.com.evnotia.databinding.FragmentBrandCatalogBinding
import ua.com.evnotia.demo.R

class CategoriesCatalogFragment : BaseFragment(), CategorySelectCallback {

    override val layoutResId = R.layout.fragment_brand_catalog
    private val binding: FragmentBrandCatalogBinding
            by BindingLazy()

    private lateinit var viewModel: CategoriesGroupViewModel
    private var groupAdapter: CategoriesCatalogAdapter? = null
    private var account: UserAccount? = null
    private lateinit var section: Section

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            it.setTitle(R.string.title_catalog)
            val viewModelFactory = Injector.component.viewModelFactory()
            // The provider is tied to the activity, so this view model instance is shared with
            // other users of the same class in that activity; if activity is null, viewModel stays
            // uninitialised and the first later access throws.
            viewModel = ViewModelProvider(it, viewModelFactory)
                .get(CategoriesGroupViewModel::class.java)
        }
        // A missing section argument throws here, so the fragment cannot be attached without one.
        section =  requireArguments().getParcelable("section")
            ?: throw Exception("Section argument value is null")
    }

    /**
     * Both callback paths go through openCategory, so regular and defective picks are handled the
     * same way here.
     */
    override fun onCategorySelect(category: Category) {
        openCategory(category)
    }

    override fun onDefectiveCategorySelect(category: Category) {
        openCategory(category)
    }

    override fun onDestroyView() {
        // The adapter is detached and dropped before the view goes away, so a later categories
        // callback finds groupAdapter null and skips the list update.
        binding.recyclerView.adapter = null
        groupAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume so the shared view model holds this fragment's section as the
        // current one.
        viewModel.onCurrentSectionLiveData.postValue(section)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showEmptyLabel(false)

        binding.recyclerView.isNestedScrollingEnabled = false
        groupAdapter = CategoriesCatalogAdapter(
            section = section).also(binding.recyclerView::setAdapter)


        groupAdapter?.onCategoryClick = { category ->
            if (category is Category) {
                val refs = category.childRefs
                // A category with null or empty childRefs opens search directly.
                if (refs.isNullOrEmpty()) openCategory(category) else {
                    // Categories with children are picked from a dialog listing them
                    val categoriesListDialog = LastCategoriesListDialog().apply {
                        // The dialog gets the child refs, their count, the parent's name and ref,
                        // and this section.
                        arguments = Bundle().apply {
                            putStringArrayList("REFS", refs as ArrayList<String>)
                            putInt("COUNT", refs.size)
                            putString("HEAD_NAME", category.name)
                            putString("PARENT_CATEGORY_REF", category.ref)
                            putParcelable("section", section)
                        }
                    }

                    categoriesListDialog.show(
                        childFragmentManager,
                        "LastCategoriesListDialog"
                    )
                }
            }
        }

        updateData()

        // Only a non-null account is kept, so an earlier account is never cleared by a later null.
        viewModel.accountRepository
            .getAccountFromLocalStorage()
            .singleObserve(viewLifecycleOwner) { account ->
                if (account != null) this.account = account
            }

        viewModel.onShow.singleObserve(viewLifecycleOwner) { updateData() }


    }

    private fun openCategory(category: Category) {
        // With no account loaded yet the click is silently ignored.
        account?.let { userAccount ->
            val arguments = SearchActivityArgs(
                SearchParameters(
                    categoryRefs = arrayListOf(category.ref),
                    roleId = userAccount.role.roleId,
                    isDefaultSection = section.isDefaultSection,
                    tagName = section.tag,
                    tagValue = section.tagValues,
                    isShowAllProductGroup = viewModel.state
                        .showClientAvailableBrands && section.catalogType != CatalogType.SALES,
                    fromCategories = true,
                    isParentCategory = category.level == Level.SECOND,
                    isDefective = section.isDefective(),
                    isSaleProducts = section.isSale(),
                ),
            )
            findNavController().navigate(R.id.searchActivity, arguments.toBundle())
            viewModel.sendAnalyticsEvent(
                event = DefectiveEvent.OPEN_CATEGORY,
                isDefective = section.isDefective(),
                category = category.ref,
            )
        }
    }

    private fun showEmptyLabel(visibility: Boolean) {
        if (visibility){
            with(binding){
                imageEmptyPatterns.visibility = View.VISIBLE
                labelEmptyPatterns.visibility = View.VISIBLE
            }
        } else {
            with(binding){
                imageEmptyPatterns.visibility = View.GONE
                labelEmptyPatterns.visibility = View.GONE
            }
        }
    }

    private fun isLoadProgress(isVisible: Boolean) {
        if(isVisible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.recyclerView.fadeGone(change = false)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.fadeGone(change = true)
        }
    }

    /**
     * Shows progress, then reads categories once, observed with the fragment itself rather than
     * the view's lifecycle as owner.
     */
    private fun updateData() {
        isLoadProgress(true)
        viewModel
            .productRepository
            .productDao
            .getCategories()
            .singleObserve(this@CategoriesCatalogFragment) { list ->
                // Only top-level categories decide whether the empty label is shown
                val categories = list
                    .filter { it.level == Level.FIRST }

                // Uses the same flag as openCategory; if no first-level category is available for
                // this section, the empty label appears.
                if(categories.any { it.isAvailableForSection(
                        section,
                        viewModel.state.showClientAvailableBrands
                                && section.catalogType != CatalogType.SALES
                    ) }){
                    showEmptyLabel(false)
                } else {
                    showEmptyLabel(true)
                }

                groupAdapter?.let { adapter ->
                    adapter._data.clear()
                    adapter._data.addAll(list)
                    adapter.isShowAll = viewModel.state.showClientAvailableBrands
                    adapter.updateVisibleData()
                }
                isLoadProgress(false)
            }
    }
}
