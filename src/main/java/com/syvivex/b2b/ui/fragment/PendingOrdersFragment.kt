/*
 * Lists the stored pending orders, with any of the four statuses shown, and lets the user open
 * one, delete it by swiping, resend it or copy it into the cart. onAttach gets the view model
 * first because onViewCreated reads its cart repository right away. onViewCreated then reads the
 * saved settings, builds the adapter, fills it from the repository's DAO and wires the click
 * callbacks. Each action first asks for confirmation in a dialog, then shows the progress dialog
 * and starts the view model call. The callback hides the progress dialog again and updates the UI
 * on the main thread.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.extensions.attach
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.PendingOrderItemsActivity
import com.syvivex.b2b.ui.adapter.PendingOrderAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.viewmodel.PendingOrderViewModel
import ua.com.evnotia.databinding.FragmentPendingOrdersBinding
import ua.com.evnotia.demo.R

class PendingOrdersFragment : BaseFragment() {
    private val bindingDelegate = BindingLazy<FragmentPendingOrdersBinding>()
    val binding by bindingDelegate

    override val layoutResId: Int = R.layout.fragment_pending_orders
    override var optionsMenuRes: Int = R.menu.menu_only_card

    lateinit var viewModel: PendingOrderViewModel

    lateinit var adapter: PendingOrderAdapter
    lateinit var swipeDirection: SwipeDirection

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done here, not in onViewCreated, so that viewModel is set before any view code uses its
        // cart repository.
        viewModel = viewModelOf(PendingOrderViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.title_pending_orders)

        // This must be set before the list observer runs, because the observer only updates the
        // flag through a safe call and would do nothing while it is null.
        binding.hasItems = ObservableBoolean()

        // Load settings
        val settingsPreferences = requireContext().getSharedPreferences("settings.pref", Context.MODE_PRIVATE)

        val langIndex = settingsPreferences.getInt("language", -1)
        if (langIndex >= 0) {
            val language = Language.values().get(langIndex)
        }

        // A missing key gives -1 and falls back to BOTH. A stored 1 picks
        // SwipeDirection.values()[1], in the enum's declaration order.
        var swipeDirVal = settingsPreferences.getInt("delete_direction", -1)
        swipeDirection = if (swipeDirVal >= 0)
            SwipeDirection.values()[swipeDirVal] else SwipeDirection.BOTH

        val isNightMode = settingsPreferences.getBoolean("is_dark_mode", false)

        adapter = PendingOrderAdapter()
        // Each list that arrives replaces the adapter's data, and hasItems follows it, so an empty
        // list sets the flag to false.
        viewModel.cartRepository.pendingOrderDao.getPendingOrders(
            PendingStatus.PENDING, PendingStatus.FAILED, PendingStatus.IN_PROGRESS, PendingStatus.SUCCESS
        ).singleObserve(this) {
            adapter.dataSet = it
            binding.hasItems?.set(it.isNotEmpty())
        }

        // A swipe in the configured direction deletes the swiped order from the repository by its
        // id.
        adapter.attach(
            binding.recyclerView,
            R.layout.item_pending_order,
            swipeDirection
        ) { pendingOrder ->
            viewModel.cartRepository.removePendingOrder(pendingOrder.id)
        }

        adapter.onClickListener = { id ->
            PendingOrderItemsActivity.start(requireContext(), id)
        }
        // Resends an order only after the user confirms. The order is then read again by id, so
        // the status check below uses its current stored status and not the row shown in the list.
        adapter.onResendClickListener = { id ->
            Dialogs.simpleDialog(
                requireContext(),
                R.string.dialog_some_image_load_fail_title,
                R.string.resend_order_dialog_message,
                positiveText = android.R.string.yes,
                negativeText = android.R.string.no,
                positiveCallback = {
                    showProgressDialog()

                    viewModel.getPendingOrderByIdDirectly(id) { order ->
                        activity?.runOnUiThread {
                            // The lookup callback is moved to the main thread before dialogs are
                            // touched. The progress dialog is hidden even when no order is found,
                            // and a null order ends the flow quietly.
                            hideProgressDialog()

                            order?.let {
                                // An order already in progress needs a second confirmation before
                                // it is sent again. Any other status is sent at once.
                                if (order.status == PendingStatus.IN_PROGRESS) {
                                    Dialogs.pendingOrderAlreadyInProgress(requireContext()) {
                                        showProgressDialog()
                                        viewModel.sendPendingOrder(order.id).singleObserve(this) {
                                            hideProgressDialog()
                                            Dialogs.orderCreateSuccess(requireContext()) {

                                            }
                                        }
                                    }
                                } else {
                                    showProgressDialog()
                                    viewModel.sendPendingOrder(order.id).singleObserve(this) {
                                        hideProgressDialog()
                                        Dialogs.orderCreateSuccess(requireContext()) {

                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                cancelable = true,
            )
        }

        // Only items that are a PendingOrder get copied into the cart. Any other item type skips
        // the view model call.
        adapter.onPutToCartClickListener = { item ->
            Dialogs.simpleDialog(
                requireContext(),
                R.string.dialog_some_image_load_fail_title,
                R.string.put_to_cart_dialog_message,
                positiveText = android.R.string.yes,
                negativeText = android.R.string.no,
                positiveCallback = {
                    showProgressDialog()
                    (item as? PendingOrder)?.let { pendingOrder ->
                        viewModel.putPendingOrderToCart(pendingOrder) { success ->
                            activity?.runOnUiThread {
                                hideProgressDialog()
                                val messageRes = if (success) R.string.put_to_cart_done else R.string.put_to_cart_fail
                                // The toast is skipped if the fragment no longer has a context by
                                // the time the result arrives.
                                context?.let {
                                    Toast.makeText(it, it.getString(messageRes), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                },
                cancelable = true,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
