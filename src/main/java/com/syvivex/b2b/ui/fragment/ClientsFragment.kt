/*
 * Shows a searchable client list, lets the user pick the current client, and shows that client's
 * details in a three-tab pager. onAttach fetches an activity-scoped ClientsViewModel, which every
 * later step and both lazy adapters depend on. onViewCreated binds the view model's state and
 * subscribes to its live data and events. Picking a client, whether from the list, a tab event or
 * the KEY_CLIENT_TO_OPEN argument, goes through setClient. setClient loads remote data, sets the
 * current client, starts SelectClientService and then watches its result. The search listener is
 * attached in onResume and removed in onPause.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.ferfalk.simplesearchview.SimpleOnQueryTextListener
import com.google.android.material.tabs.TabLayout
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.priceFormat
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.service.SelectClientService
import com.syvivex.b2b.ui.adapter.ClientAdapter
import com.syvivex.b2b.ui.adapter.ClientArrearsAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.ClientsViewModel
import java.math.BigDecimal
import ua.com.evnotia.databinding.FragmentClientsBinding
import ua.com.evnotia.demo.R

class ClientsFragment : CatalogDownloadFragment() {

    /**
     * The getter casts the base class's fragmentDataBinding on every access, so it is only usable
     * while the view exists.
     */
    private val binding: FragmentClientsBinding
        get() {
            return fragmentDataBinding as FragmentClientsBinding
        }

    /**
     * Scoped to the activity, so it outlives this fragment's view. If activity is null in
     * onAttach, it stays uninitialized and any later access throws.
     */
    private lateinit var viewModel: ClientsViewModel

    override val layoutResId: Int = R.layout.fragment_clients

    override var optionsMenuRes: Int = R.menu.menu_catalog

    /**
     * Lazy, so viewModel.exchangeRate is read on first use, after onAttach has set viewModel.
     */
    private val adapter: ClientAdapter by lazy { ClientAdapter(viewModel.exchangeRate) }
    private val adapterArrears: ClientArrearsAdapter by lazy { ClientArrearsAdapter(viewModel.exchangeRate) }

    /**
     * Replaced with a fresh adapter, and fresh tab fragments, each time a non-null current client
     * arrives.
     */
    var fragmentAdapter: ClientFragmentAdapter? = null

    /**
     * The callback ignores the message's what value, so any message that reaches it runs the
     * client query.
     */
    private val searchHandler = Handler {
        viewModel.queryClients()
        true
    }

    /**
     * Queries that are blank or shorter than 3 characters clear the filter. For example, "ab" sets
     * query to null and "abc" sets it to "abc". Either way the 300 ms debounce below is restarted.
     */
    private fun handleSearchQueryChange(query: String?) {
        if (query.isNullOrBlank() || query.length < 3) {
            viewModel.state.query = null
        } else {
            viewModel.state.query = query
        }
//        сбрасываем предыдущий таймер
        searchHandler.removeMessages(0)
//        взводим новый чтоб сработал через 300мс, если при
//        наборе текста будет еще сообщение оно таймер обнулит
        searchHandler.sendEmptyMessageDelayed(0, 300)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        activity?.let {
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory()).get(ClientsViewModel::class.java)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Hands only the first action_search item to the search view, then stops scanning.
        for (position in 0 until menu.size()) {
            val item = menu.getItem(position)
            if (item.itemId == R.id.action_search) {
                searchView?.setMenuItem(item)
                break
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume installs a new listener each time, so removing it here stops typing from
        // scheduling queries while the fragment is paused.
        searchView?.setOnQueryTextListener(null)
    }

    override fun onResume() {
        super.onResume()
        searchView?.setOnQueryTextListener(object : SimpleOnQueryTextListener() {
            override fun onQueryTextChange(query: String?): Boolean {
                handleSearchQueryChange(query)
                return true
            }

            override fun onQueryTextCleared(): Boolean {
                handleSearchQueryChange(null)
                return true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.state = viewModel.state
        // Seeds the bound state with the cached current client before refreshCurrentClient updates
        // it.
        viewModel.state.setCurrentClient(viewModel.currentClient)
        // Builds one line per balance entry. An entry named "UAH" with a known amount gives "UAH:
        // " plus the priceFormat text. An unknown amount gives "UAH: --.--". Every line, the last
        // included, ends in a newline.
        viewModel.userBalance.getLiveData().singleObserve(viewLifecycleOwner) { values ->
            viewModel.state.balance.set(StringBuilder().apply {
                values.forEach { value ->
                    append(value.name)
                    append(": ")
                    // Int.MIN_VALUE marks an amount that is not known
                    if (value.amount == BigDecimal.valueOf(Int.MIN_VALUE.toLong())) {
                        append("--.--")
                    } else {
                        append(value.amount.priceFormat())
                    }
                    append("\n")
                }
            }.toString())
        }
        viewModel.refreshCurrentClient()

        // Declared var so the lookup callback can clear it once the client has been selected.
        var clientRefToOpen: String? = arguments?.getString("KEY_CLIENT_TO_OPEN")

        activity?.setTitle(R.string.title_clients)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ClientsFragment.context)
            adapter = this@ClientsFragment.adapter
        }

        clientRefToOpen?.let { clientRef ->
            showProgressDialog()
            // Loads all clients once and matches the ref with a linear search. There are three
            // outcomes: not found gives a toast, already current gives a toast, anything else
            // calls setClient.
            viewModel.clientRepository.clientDao.getAllClients().singleResult(viewLifecycleOwner) { clients ->
                val client = clients.firstOrNull { it.ref == clientRef }
                hideProgressDialog()
                if (client != null) {
                    if (viewModel._currentClientLiveData.value?.ref != client.ref) {
                        setClient(client.ref)
                        clientRefToOpen = null
                    } else {
                        requireContext().toast(R.string.client_already_selected)
                    }
                } else {
                    requireContext().toast(R.string.client_not_found)
                }
            }
        }

        // Replaces the whole list and redraws everything on each emission.
        viewModel._clientsLiveData.singleObserve(viewLifecycleOwner) { clients ->
            adapter._items.clear()
            adapter._items.addAll(clients)
            adapter.notifyDataSetChanged()
        }

        // A null client leaves the previous pager and arrears data in place. setupWithViewPager
        // runs after the new adapter is set, so the tabs take its page titles.
        viewModel._currentClientLiveData.singleObserve(viewLifecycleOwner) { client ->
            if (client != null) {
                adapterArrears.updateData(client)
                fragmentAdapter = ClientFragmentAdapter(requireContext(), client, childFragmentManager)
                binding.pager.adapter = fragmentAdapter
                binding.pager.adapter?.notifyDataSetChanged()
                binding.tabLayout.setupWithViewPager(binding.pager)
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            }
        }

        searchView?.run {
            setHint(getString(R.string.hint_search_symbols))
            setKeepQuery(true)
        }

        adapter.apply {
            // Selection asks for confirmation first. Only the dialog's confirm callback closes the
            // search and calls setClient.
            clickListener = { client ->
                Dialogs.clientSelection(requireContext(), client.description) {
                    searchView?.closeSearch()
                    setClient(client.ref)
                }
            }
        }

        binding.buttonBack.setOnClickListener {
            viewModel.state.isOtherCLientsVisible.set(false)
        }

        // The progress dialog is hidden here, and the other-clients panel is closed, once the
        // price privacy update arrives.
        viewModel._pricePrivacyUpdateLiveData.singleObserve(viewLifecycleOwner) {
            hideProgressDialog()
            viewModel.state.isOtherCLientsVisible.set(false)
        }

        viewModel.selectClientFromTabEvent.observe(viewLifecycleOwner) { ref ->
            setClient(ref)
        }

        viewModel.removeClientFromTabEvent.observe(viewLifecycleOwner) {
            setClient(null)
        }

        // Clears the search field and the query. handleSearchQueryChange(null) then schedules an
        // unfiltered query after 300 ms.
        viewModel.restoreClientQueryEvent.observe(viewLifecycleOwner) {
            searchView?.let { view ->
                view.closeSearch()
                view.searchEditText?.setText("")
            }
            handleSearchQueryChange(null)
        }


        // Runs with whatever query the state already holds, which can survive from an earlier view
        // because the view model is activity-scoped.
        viewModel.queryClients()
    }

    /**
     * A null ref clears the current client. The load callback may arrive off the main thread,
     * hence runOnUiThread. If loading a non-null ref fails, the positive button proceeds exactly
     * as a successful load does, and the negative button retries through setClient. Dismissing the
     * dialog hides the progress. For a null ref, a failed load is not reported and goes straight
     * to setCurrentClient.
     */
    private fun setClient(ref: String?) {
        showProgressDialog()
        viewModel.updateClientDataFromRemote(ref) { loaded ->
            activity?.runOnUiThread {
                if (!loaded && ref != null) {
                    Dialogs.simpleDialog(
                        requireContext(),
                        title = R.string.dialog_failed_load_client_data_title,
                        message = R.string.dialog_failed_load_client_data,
                        positiveText = R.string.dialog_failed_load_client_data_ok,
                        negativeText = R.string.dialog_failed_load_client_data_try_again,
                        positiveCallback = {
                            viewModel.setCurrentClient(ref, startSelectClientService())
                        },
                        negativeCallback = {
                            setClient(ref)
                        },
                        cancelable = true
                    ).apply {
                        onDismiss {
                            hideProgressDialog()
                        }
                    }
                } else {
                    viewModel.setCurrentClient(ref, startSelectClientService())
                }
            }
        }
    }

    /**
     * The returned callback hides the progress and starts the service on the UI thread. If
     * activity is null by then, nothing runs and the progress dialog stays shown.
     */
    private fun startSelectClientService(): (Client?) -> Unit = { client ->
        activity?.runOnUiThread {
            hideProgressDialog()
            startService(client)
        }
    }

    /**
     * Observes with the fragment's own lifecycle rather than the view's. An ok result in the
     * SUCCESS state shows selectedClient, and a not-ok result shows null. A null result, or the
     * FAIL or LOADING states, changes nothing.
     */
    private fun startService(selectedClient: Client?) {
        SelectClientService.start(requireContext())
        viewModel.selectClientLiveData.singleObserveNullable(this) { wish ->
            if (wish?.ok == true) {
                when (wish.successValue as SelectClientService.State) {
                    // Only SUCCESS shows the chosen client; the other states change nothing.
                    SelectClientService.State.SUCCESS -> viewModel.showSelectedClient(selectedClient)
                    SelectClientService.State.FAIL -> {
                    }
                    SelectClientService.State.LOADING -> {
                    }
                }
            }
            if (wish?.ok == false) {
                wish.failure
                viewModel.showSelectedClient(null)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pages are built once in init from the client's ref. Page 0 is a ClientTabFragment, and pages
     * 1 and 2 are WebViewFragments created with true and false. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    class ClientFragmentAdapter(val context: Context, client: Client, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        val fragments = ArrayList<Fragment>()

        init {
            fragments.add(ClientTabFragment())
            fragments.add(WebViewFragment.newInstance(client.ref, true))
            fragments.add(WebViewFragment.newInstance(client.ref, false))
        }

        /**
         * Returns the prebuilt instances, and getCount keeps position within 0..2.
         */
        override fun getItem(position: Int): Fragment {

            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Titles follow the init order: client, arrears, orders. The else branch cannot be reached
         * while getCount is 3.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> context.getString(R.string.client_tab)
                1 -> context.getString(R.string.arrears_tab)
                2 -> context.getString(R.string.orders_tab)
                else -> position.toString() + "Таб "
            }
        }
    }

}
