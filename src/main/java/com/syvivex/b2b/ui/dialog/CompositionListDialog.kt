/*
 * Full-screen dialog listing the parts that make up one product. It reads the product reference
 * and expected part count from its arguments and first shows that many null placeholder rows. It
 * then loads the local account and, using the account role, fetches the product's composition and
 * its parts. The placeholders are replaced with the parts in composition order, with each part's
 * quantity. Tapping a row opens the product screen for that part.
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
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.ui.activity.ProductActivity
import com.syvivex.b2b.ui.adapter.CompositionAdapter
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.SearchViewModel
import ua.com.evnotia.databinding.DialogCompositionListBinding
import ua.com.evnotia.demo.R

class CompositionListDialog : FullScreenDialog() {

    lateinit var binding: DialogCompositionListBinding

    lateinit var searchViewModel: SearchViewModel
    lateinit var accountViewModel: AccountViewModel

    lateinit var adapter: CompositionAdapter

    lateinit var productRef: String
    private var itemCount: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if ARG_REF is missing, while getInt falls back to 0, which leaves no
        // placeholder rows.
        productRef = requireArguments().getString(ARG_REF)!!
        itemCount = requireArguments().getInt(ARG_ITEM_COUNT)
        searchViewModel = ViewModelProvider(this, Injector.component.viewModelFactory()).get(SearchViewModel::class.java)
        accountViewModel = ViewModelProvider(this, Injector.component.viewModelFactory()).get(AccountViewModel::class.java)
        // The adapter is created here so that it already exists when onCreateView attaches it to
        // the list.
        adapter = CompositionAdapter(searchViewModel.urls)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_composition_list, container, false)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show empty placeholder rows until the composition parts are loaded
        adapter._data.clear()
        // For example, an itemCount of 3 gives [null, null, null], which the adapter presumably
        // draws as loading rows.
        adapter._data = arrayOfNulls<SearchResult>(itemCount).toMutableList()
        adapter.notifyDataSetChanged()
        accountViewModel.getLocalAccount().singleResult(viewLifecycleOwner) { userAccount ->
            userAccount?.let { account ->
                searchViewModel.searchCompositionLiveData(productRef, account.role).singleObserve(viewLifecycleOwner) { product ->
                    searchViewModel.searchRepository.searchCompositionsParts(productRef, account.role).singleObserve(viewLifecycleOwner) { items ->
                        adapter._data.clear()
                        // Rows follow the composition's order, not the order of the fetched parts;
                        // a null product leaves the list empty.
                        product?.setComposition?.forEach {
                            // A composition entry with no matching part still gets a null row, so
                            // the row count matches the entry count.
                            adapter._data.add(items?.firstOrNull { part -> part?.ref == it.productRef })
                            // Quantities are keyed by part reference, so a repeated reference
                            // keeps its last quantity.
                            adapter._itemQuantity[it.productRef] = it.quantity
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        with(binding) {
            // The close button also works after state is saved, while a tap on the outer parent
            // view uses plain dismiss.
            buttonClose.setOnClickListener { dismissAllowingStateLoss() }
            parent.setOnClickListener { dismiss() }
        }
        adapter.onItemClick = { ref: String, type: String ->
            context?.let { ProductActivity.start(it, ref, type) }
        }
    }

    companion object {
        const val ARG_REF = "REF"
        const val ARG_ITEM_COUNT = "ITEM_COUNT"
    }
}
