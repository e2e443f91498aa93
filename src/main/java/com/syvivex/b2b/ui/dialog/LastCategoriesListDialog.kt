/*
 * Shows a full-screen list of categories picked out by reference strings passed in the fragment
 * arguments, and hands the tapped category back to the parent catalog fragment. onAttach reads the
 * arguments, gets the shared view model from the activity and builds the adapter, so onCreateView
 * and onViewCreated can use them. The list first shows as many empty placeholder rows as the
 * passed count. It is then replaced by the loaded categories that are available for the section. A
 * tap on a row notifies the parent, sends an analytics event and closes the dialog.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.data.enums.CatalogType
import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.LastCategoriesListAdapter
import com.syvivex.b2b.ui.fragment.CategoriesCatalogFragment
import com.syvivex.b2b.ui.fragment.CategorySelectCallback
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel
import ua.com.evnotia.databinding.DialogLastCategoriesBinding
import ua.com.evnotia.demo.R

class LastCategoriesListDialog : FullScreenDialog() {
    private lateinit var binding: DialogLastCategoriesBinding
    private lateinit var viewModel: CategoriesGroupViewModel
    private var onCategorySelectCallback: CategorySelectCallback? = null
    /**
     * Filled from the "REFS" argument in onAttach, and then used to load the categories in
     * onViewCreated.
     */
    lateinit var categoryRefs: ArrayList<String>
    private var title: String? = null
    private var itemCount = 0
    private var parentCategoryRef = ""
    private lateinit var section: Section
    private lateinit var adapter: LastCategoriesListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel =
                ViewModelProvider(it, Injector.component.viewModelFactory()).get(
                    com.syvivex.b2b.viewmodel.CategoriesGroupViewModel::class.java
                )
        }
        if (!::viewModel.isInitialized) dismissAllowingStateLoss()
        // The "REFS" and "section" arguments are required, and a missing one throws here. A
        // missing "COUNT" reads as 0, which gives no placeholder rows.
        categoryRefs = requireArguments().getStringArrayList("REFS")!!
        itemCount = requireArguments().getInt("COUNT")
        title = requireArguments().getString("HEAD_NAME")
        parentCategoryRef = requireArguments().getString("PARENT_CATEGORY_REF") ?: ""

        section = requireArguments().getParcelable("section")
            ?: throw Exception("Section argument value is null")

        // Built during attach because onCreateView sets it on the RecyclerView before any data
        // arrives.
        adapter = LastCategoriesListAdapter(
            section, viewModel.state.showClientAvailableBrands
        )

        // The callback is set only when the parent is CategoriesCatalogFragment. Under any other
        // parent it stays null, so a row tap still sends analytics and dismisses but selects
        // nothing.
        val parent = parentFragment
        if (parent is CategoriesCatalogFragment) {
            onCategorySelectCallback = parent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_last_categories, container, false
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // With no item animator, the placeholder rows are swapped for the loaded rows without
        // change animations.
        binding.recyclerView.itemAnimator = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.head.setBackgroundResource(R.drawable.bg_only_top_corners)
        binding.labelTitle.text = title
        // Placeholder rows until the categories are loaded
        adapter.updateData(MutableList(itemCount) { null })

        // When "PARENT_CATEGORY_REF" is absent, the lookup runs with an empty reference, and only
        // a non-null result is passed on.
        viewModel.productRepository.productDao.getCategory(parentCategoryRef)
            .singleObserve(this) { parentCategory ->
                parentCategory?.let {
                    regionTest(
                        parentCategory
                    )
                }
            }

        viewModel.getCategories(categoryRefs)
            .singleObserve(this) { categoryList ->
                val filtered = mutableListOf<Category>().apply {
                    // Keeps only the categories available for this section under the client-brand
                    // setting. For example, a COUNT of 5 shows five placeholders, and if 2 of the
                    // 5 loaded categories fail the check, the list shrinks to 3 rows.
                    categoryList.forEach { category ->
                        if (category.isAvailableForSection(
                                section, viewModel.state.showClientAvailableBrands
                            )
                        ) add(
                            category
                        )
                    }
                }
                adapter.updateData(filtered)
            }
        // Tapping the area around the header and list closes the dialog.
        binding.parent.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Defective catalogs use the separate defective-select callback. The analytics event
        // records whether the catalog was defective, along with the category ref.
        adapter.onItemClickListener = {
            if (section.catalogType == CatalogType.DEFECTIVE) onCategorySelectCallback?.onDefectiveCategorySelect(
                it
            )
            else onCategorySelectCallback?.onCategorySelect(it)
            viewModel.sendAnalyticsEvent(
                DefectiveEvent.OPEN_CATEGORY,
                section.catalogType == CatalogType.DEFECTIVE,
                it.ref
            )
            dismissAllowingStateLoss()
        }
        // Consumes clicks on the header so they don't reach the dismissing parent
        binding.head.setOnClickListener { }
    }

    private fun regionTest(parentCategory: Category) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
