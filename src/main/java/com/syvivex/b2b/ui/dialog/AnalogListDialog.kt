/*
 * Shows a full-screen list of either analogs or defective items for one product, filled in several
 * steps. onAttach reads the arguments set by open, builds three view models and the adapter.
 * onCreateView binds the list and picks the title. onViewCreated loads the local account, shows
 * placeholder rows, then fetches results for the account's role. A separate observer patches fresh
 * stock data into rows already shown, and item clicks either open ProductActivity or show a
 * blocked-brand message as a toast.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.makeCustomToast
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.ui.activity.ProductActivity
import com.syvivex.b2b.ui.adapter.AnalogsAdapter
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import com.syvivex.b2b.viewmodel.SearchViewModel
import ua.com.evnotia.databinding.DialogAnalogsListBinding
import ua.com.evnotia.demo.R

class AnalogListDialog : FullScreenDialog() {

    private lateinit var productRef: String
    private var itemCount = 0
    private var isDefectiveDialog = false
    private lateinit var binding: DialogAnalogsListBinding

    lateinit var viewModel: ProductViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var analogAdapter: AnalogsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The `!!` throws if REF is absent; open always puts it. A missing COUNT reads as 0 and a
        // missing flag as false.
        productRef = requireArguments().getString(REF)!!
        itemCount = requireArguments().getInt(COUNT)
        isDefectiveDialog = requireArguments().getBoolean(IS_DEFECTIVE_DIALOG, false)

        val factory = Injector.component.viewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(ProductViewModel::class.java)

        val secondFactory = Injector.component.viewModelFactory()
        searchViewModel = ViewModelProvider(this, secondFactory).get(SearchViewModel::class.java)

        val thirdFactory = Injector.component.viewModelFactory()
        accountViewModel = ViewModelProvider(this, thirdFactory).get(AccountViewModel::class.java)

        // The adapter is created here, before onCreateView attaches it, so it exists when the view
        // binds; it shares the product view model's exchangeRate, urls and warehouses.
        analogAdapter = AnalogsAdapter(viewModel.exchangeRate, viewModel.urls, viewModel.warehouses)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_analogs_list, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = analogAdapter

        binding.titleText.text = if (isDefectiveDialog) {
            getString(R.string.defective_list_label)
        } else {
            getString(R.string.dialog_analogs_title_text)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //загружаем аналоги

        accountViewModel.getLocalAccount().singleObserve(viewLifecycleOwner) { user ->
            analogAdapter.userAccount = user
            analogAdapter.notifyDataSetChanged()
            // Placeholder rows: COUNT 3 gives [null, null, null], shown until a search result
            // replaces them.
            analogAdapter.updateData(arrayOfNulls<SearchResult>(itemCount).toList())

            if (isDefectiveDialog) {
                val searchResultsLiveData =
                    user?.let { searchViewModel.searchRepository.searchDefectives(productRef, it.role) }
                searchResultsLiveData?.singleObserve(viewLifecycleOwner) {
                    analogAdapter.updateData(it.orEmpty())
                }
            } else {

                val productDetailsLiveData = viewModel.getProduct(productRef)
                productDetailsLiveData.singleResult(viewLifecycleOwner) { details ->
                    details?.analogs?.let {
                        val refs = it.map { it.productRef }

                        val searchResultsLiveData =
                            user?.let { searchViewModel.searchRepository.searchAnalogs(refs, it.role) }
                        searchResultsLiveData?.singleObserve(viewLifecycleOwner) {
                            analogAdapter.updateData(it.orEmpty())
                        }
                    }
                }
            }
        }

        //слушаем обновленные остатки
        val oddmentsLiveData = viewModel.oddmentsUpdateLiveData
        oddmentsLiveData.singleObserve(viewLifecycleOwner) { oddments ->
            if (oddments != null) {
                // Holds the refs not yet found in the adapter; each match is removed so the scan
                // stops once all are found. If a ref appears twice in the adapter, only its first
                // index is recorded.
                val oddmentsRefs = oddments.map { it.productRef }.toMutableSet()
                val indexRefs = mutableMapOf<Int, SearchResult?>()
                // Adapter refs [A, B, C] and oddments for C and A give indexRefs {0: A, 2: C}; the
                // loop breaks at index 2.
                for (index in 0 until analogAdapter.itemCount) {
                    val item = analogAdapter._items[index]
                    val ref = item?.ref
                    if (oddmentsRefs.contains(ref)) {
                        indexRefs[index] = item
                        oddmentsRefs.remove(ref)
                        if (oddmentsRefs.isEmpty()) {
                            break
                        }
                    }
                }
                for (item in indexRefs) {
                    // Each recorded row takes the warehouse of its matching oddment and is dropped
                    // from refreshOddmentsMap. The row is then redrawn with the item as payload,
                    // so only that position changes.
                    val fresh = oddments.firstOrNull { it.productRef == item.value?.ref }
                    if (fresh != null) {
                        item.value?.oddments = fresh.warehouse
                        analogAdapter.refreshOddmentsMap.remove(item.value)
                        analogAdapter.notifyItemChanged(item.key, item.value)
                    }
                }
            }
        }

        binding.buttonClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Tapping the root layout also dismisses.
        binding.parent.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Opens the chosen product with its ref and type, then closes the dialog; without a
        // context only the dismissal happens.
        analogAdapter.onItemClickListener = { ref, type ->
            context?.let { context -> ProductActivity.start(context, ref, type) }
            dismissAllowingStateLoss()
        }

        // The blocked-brand record is fetched on every click and observed with the dialog, not its
        // view, as lifecycle owner. A toast appears only when the record and its description are
        // non-null.
        analogAdapter.onBlockedItemClickListener = { manufacturerName ->
            accountViewModel.getBlockedBrand(manufacturerName).singleObserveNullable(this@AnalogListDialog)
            { blocked ->
                blocked?.description?.let { description ->
                    requireContext().makeCustomToast(description)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val COUNT = "COUNT"
        private const val REF = "REF"
        private const val IS_DEFECTIVE_DIALOG = "IS_DEFECTIVE_DIALOG"

        /**
         * Packs the three values into the arguments bundle that onAttach reads, then shows the
         * dialog under a fixed tag.
         */
        fun open(
            fragmentManager: FragmentManager,
            productRef: String,
            count: Int,
            isDefectiveDialog: Boolean
        ) =
            AnalogListDialog().apply {
                arguments = Bundle().apply {
                    putString(REF, productRef)
                    putInt(COUNT, count)
                    putBoolean(IS_DEFECTIVE_DIALOG, isDefectiveDialog)
                }
            }.show(fragmentManager, "AnalogListDialog")
    }
}
