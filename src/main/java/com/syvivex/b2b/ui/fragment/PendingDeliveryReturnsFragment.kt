/*
 * Shows the locally stored delivery returns that are pending, failed or in progress. Each one can
 * be opened, deleted by swiping, or sent again. The view model is created in onAttach so it is
 * ready when onViewCreated queries the DAO and wires up the adapter. A progress dialog covers both
 * the first load and each resend, and it is hidden when that observation delivers its result.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.extensions.attach
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.PendingDeliveryReturnItemsActivity
import com.syvivex.b2b.ui.adapter.PendingDeliveryReturnAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel
import ua.com.evnotia.databinding.FragmentPendingDeliveryReturnsBinding
import ua.com.evnotia.demo.R

class PendingDeliveryReturnsFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_pending_delivery_returns
    override var optionsMenuRes = R.menu.menu_cart

    private val bindingLazy = BindingLazy<FragmentPendingDeliveryReturnsBinding>()

    lateinit var viewModel: DeliveryReturnViewModel
    lateinit var adapter: PendingDeliveryReturnAdapter
    lateinit var swipeDirection: SwipeDirection

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewModel is lateinit, so it must be assigned here, before onViewCreated reads it.
        viewModel = viewModelOf(DeliveryReturnViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressDialog()
        activity?.setTitle(R.string.title_pending_delivery_returns)
        // Binds a fresh flag, which the load callback later sets to whether any returns were
        // found.
        bindingLazy.value.setHasItems(ObservableBoolean())

        val prefs = requireContext().getSharedPreferences("settings.pref", Context.MODE_PRIVATE)
        val language = prefs.getInt("language", -1).takeIf { it >= 0 }
            ?.let { enumValues<Language>()[it] } ?: Language.DEFAULT
        // A missing or negative stored value falls back to BOTH. Otherwise the number is used as
        // an index into the enum constants, so a stored 1 picks the second direction.
        val deleteDirection = prefs.getInt("delete_direction", -1).takeIf { it >= 0 }
            ?.let { enumValues<SwipeDirection>()[it] } ?: SwipeDirection.BOTH
        val isDarkMode = prefs.getBoolean("is_dark_mode", false)

        swipeDirection = deleteDirection
        adapter = PendingDeliveryReturnAdapter()

        // Only these three statuses are requested, so returns in any other status are left out of
        // the list.
        viewModel.deliveryReturnRepository.pendingDeliveryReturnDao.getPendingDeliveryReturns(
            PendingStatus.PENDING,
            PendingStatus.FAILED,
            PendingStatus.IN_PROGRESS
        ).singleObserve(this) {
            adapter.setDataSet(it.toList())
            bindingLazy.value.mHasItems?.set(it.isNotEmpty())
            hideProgressDialog()
        }

        // Swiping an item deletes its record by id through the repository.
        adapter.attach(
            bindingLazy.value.recyclerView,
            R.layout.item_pending_order,
            swipeDirection
        ) { viewModel.deliveryReturnRepository.removePendingDeliveryReturn(it.id) }
        adapter.onClickListener = {
            PendingDeliveryReturnItemsActivity.start(requireContext(), it)
        }
        adapter.onResendClickListener = {
            showProgressDialog()
            viewModel.sendPendingDeliveryReturn(it).singleObserve(this) {
                hideProgressDialog()
                Dialogs.deliveryReturnCreateSuccess(requireContext()) {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
