/*
 * Base for screens that inflate a data-bound layout, use catalog and account view models, and
 * drive a toolbar menu with cart and pending-orders actions. onAttach resolves the ToolbarHost and
 * creates both view models through viewModelOf. viewModelOf also routes each model's exceptions to
 * handleException and records the model in viewModelList. That set is walked in onViewCreated to
 * restore state and in onSaveInstanceState to save it. The binding exists only between
 * onCreateView and onDestroyView, and BindingLazy reads it, so subclasses may touch it only while
 * a view exists.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ferfalk.simplesearchview.SimpleSearchView
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.extensions.handleCatalogNeedUpdate
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.ToolbarHost
import com.syvivex.b2b.ui.activity.CartActivity
import com.syvivex.b2b.ui.activity.PendingOrdersActivity
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.ui.dialog.ProgressDialogFragment
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.BaseViewModel
import com.syvivex.b2b.viewmodel.CatalogViewModel

import com.syvivex.b2b.extensions.updateCartButtonState
import com.syvivex.b2b.extensions.updatePendingOrdersState

import ua.com.evnotia.demo.R

abstract class BaseFragment : Fragment() {

    val searchView: SimpleSearchView?
        get() = toolbarHost?.searchView
    /**
     * The property's own getter already takes the name getSearchView on the JVM, so this function
     * is given a different JVM name.
     */
    @JvmName("searchViewOf") fun getSearchView() = searchView

    abstract val layoutResId: Int
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    open var fragmentDataBinding: ViewDataBinding? = null
    protected var menu: Menu? = null
    var toolbarHost: ToolbarHost? = null
    /**
     * Filled only by viewModelOf, which drops any earlier model of the same class before adding,
     * so it holds at most one model per class.
     */
    val viewModelList = mutableSetOf<BaseViewModel>()

    /**
     * Zero means no menu is inflated and no cart or orders observers are registered.
     */
    open val optionsMenuRes: Int = 0

    /**
     * Runs for each value that a model registered through viewModelOf posts to exceptionLiveData.
     * requireContext throws if the fragment is detached by then.
     */
    open fun handleException(exception: HandledException) {
        hideProgressDialog()
        Dialogs.exceptionDialog(requireContext(), exception)
    }

    open val isLoadOperationalData = false

    /**
     * Does nothing when no dialog is shown. The state-loss commit lets the dialog be removed even
     * after state has been saved.
     */
    fun hideProgressDialog() {
        childFragmentManager.findFragmentByTag(
            "progress-dialog-on-fragment"
        )?.let {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    /**
     * The value is re-read on each access, so it always follows the binding of the current view.
     */
    inner class BindingLazy<T : ViewDataBinding> : Lazy<T> {
        override fun isInitialized() = fragmentDataBinding != null

        override val value: T
            get() = fragmentDataBinding as T
    }

    lateinit var catalogViewModel: CatalogViewModel
    lateinit var accountViewModel: AccountViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ToolbarHost is optional: when the activity does not implement it, toolbarHost and
        // searchView stay null.
        if (activity is ToolbarHost) toolbarHost = activity as ToolbarHost
        // Menu callbacks are requested whenever a layout is set. onCreateOptionsMenu inflates only
        // when optionsMenuRes is nonzero.
        setHasOptionsMenu(layoutResId != 0)

        // Created here, so a subclass onAttach that runs after super already finds them ready.
        catalogViewModel = viewModelOf(CatalogViewModel::class.java)
        accountViewModel = viewModelOf(AccountViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (optionsMenuRes != 0) {
            inflater.inflate(optionsMenuRes, menu)
            this.menu = menu


            // Each count re-renders the cart button: 3 passes true, 0 passes false.
            catalogViewModel.cartProductsCount.singleObserve(this) {
                updateCartButtonState(menu, requireContext(), it > 0)
            }

            catalogViewModel.pendingOrdersEmptyLiveData.singleObserve(this) {
                if (it) {
                    // Once removed, the orders item does not come back on a later false value
                    // unless the menu is inflated again.
                    menu.removeItem(R.id.action_orders)
                }
                updatePendingOrdersState(menu, requireContext(), !it)

            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activity is ToolbarHost) toolbarHost = activity as ToolbarHost
        // Uses the fragment's own layoutInflater and does not attach to container. The !! on the
        // next line relies on layoutResId naming a data-binding layout.
        fragmentDataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutResId, container, false)
        return fragmentDataBinding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // toolbarHost is set again in onAttach and onCreateView, so searchView stays null after
        // this until the view is created again.
        fragmentDataBinding = null
        toolbarHost = null
    }

    final override fun onDetach() {
        super.onDetach()
        toolbarHost = null
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.action_cart -> {
                // The cart opens only when the catalog is up to date; otherwise the context
                // extension handles the needed update.
                if (catalogViewModel.isCatalogUpToDate()) CartActivity.start(requireContext(), null) else context.handleCatalogNeedUpdate()
                return true
            }
            item.itemId == R.id.action_orders -> {
                PendingOrdersActivity.start(requireContext())
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


    /**
     * Final, so subclasses opt in through isLoadOperationalData rather than overriding. The
     * refresh runs on every start.
     */
    final override fun onStart() {
        super.onStart()
        if (isLoadOperationalData)
            accountViewModel.accountRepository.updateOperationalData(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every view state of every registered model writes into the same Bundle, so their keys
        // must not collide.
        viewModelList.forEach { viewModel ->
            viewModel.viewStates.forEach { viewState ->
                viewState.onSaveState(outState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Models were registered in onAttach, so the set is complete here. savedInstanceState is
        // null on first creation and is passed on unchanged.
        viewModelList.forEach { viewModel ->
            viewModel.onRestoreState(savedInstanceState)
        }
    }

    fun showProgressDialog() {
        // Checking the tag first means repeated calls add at most one dialog. commitNow makes the
        // new dialog visible to the next lookup at once.
        if (childFragmentManager.findFragmentByTag("progress-dialog-on-fragment") == null)
            childFragmentManager.beginTransaction().add(ProgressDialogFragment(), "progress-dialog-on-fragment").commitNow()
    }


    fun <T : BaseViewModel> viewModelOf(viewModelClass: Class<T>): T {
        // The provider is scoped to this fragment, so repeat calls for one class return the same
        // instance.
        val viewModel = ViewModelProvider(this, Injector.component.viewModelFactory()).get(viewModelClass)
        viewModel.exceptionLiveData.singleObserve(this) {
            handleException(it)
        }
        viewModel.lifecycleOwner = this
        viewModel.onLifecycleAttached()
        // Replace any earlier instance of the same view model class
        viewModelList.removeAll { it.javaClass.name == viewModel.javaClass.name }
        viewModelList.add(viewModel)
        return viewModel
    }

    inline fun <reified T : BaseViewModel> viewModelOf(): T = viewModelOf(T::class.java)


}
