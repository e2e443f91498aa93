/*
 * Shows, for the product whose reference arrives in the "REF" argument, the clients that have a
 * plan/fact result. onAttach reads that reference and creates this dialog's view models and
 * adapter, so onCreateView and onViewCreated can use those lateinit fields. onViewCreated first
 * loads the local account, then uses its role to query searchClientsWithPlanFact, and copies the
 * returned pairs into the adapter. The close button and the parent view both dismiss the dialog.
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
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.ProductPlanFactAdapter
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.ClientsViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import com.syvivex.b2b.viewmodel.SearchViewModel
import ua.com.evnotia.databinding.DialogProductPlanFactBinding
import ua.com.evnotia.demo.R

class ProductPlanFactDialog : FullScreenDialog() {
    private lateinit var productRef: String
    private lateinit var binding: DialogProductPlanFactBinding
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var clientAdapter: ProductPlanFactAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The dialog must be created with a non-null "REF" string argument, otherwise the !!
        // throws during attach.
        productRef = requireArguments().getString("REF")!!

        val injectorComponent = Injector.component
        val viewModelFactory = injectorComponent.viewModelFactory()
        ViewModelProvider(this, viewModelFactory).get(ProductViewModel::class.java)
        searchViewModel = ViewModelProvider(this, viewModelFactory).get(
            SearchViewModel::class.java)
        accountViewModel = ViewModelProvider(this, viewModelFactory).get(
            AccountViewModel::class.java)
        val clientsViewModel = ViewModelProvider(this, viewModelFactory)[
                ClientsViewModel::class.java]

        clientAdapter = ProductPlanFactAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_product_plan_fact, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = clientAdapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountViewModel.getLocalAccount().singleObserve(this) { account ->
            if (account != null) {
                searchViewModel.searchRepository
                    .searchClientsWithPlanFact(productRef, account.role)
                    .singleObserve(this) { clients ->
                        clientAdapter._items.clear()
                        // A null list counts as empty, and pairs with no result are dropped, so
                        // [(A, r1), (B, null)] becomes [(A, r1)].
                        clientAdapter._items.addAll(clients.orEmpty().mapNotNull { (client, result) -> result?.let { client to it } })
                        // The whole list has been replaced, so every row is redrawn.
                        clientAdapter.notifyDataSetChanged()
                    }
            }
        }

        binding.buttonClose.setOnClickListener { dismissAllowingStateLoss() }
        // A tap on the parent view closes the dialog just like the close button.
        binding.parent.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
