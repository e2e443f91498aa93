/*
 * Shows the cart's delivery return products in a list where each item can carry a comment, and
 * keeps those comments in the view model's state map. The products and the account are fed to the
 * adapter through singleObserve callbacks. Comments read from that map are copied onto each
 * freshly loaded item. Errors from creating the return close the screen after a pending dialog
 * when there is no connection, and go to handleException otherwise. Leaving by the up button asks
 * for confirmation only when some item has a comment.
 */
package com.syvivex.b2b.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.DeliveryReturnFormAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel
import ua.com.evnotia.databinding.ActivityDeliveryReturnFormBinding
import ua.com.evnotia.demo.R

class DeliveryReturnFormActivity : BaseActivity() {

    lateinit var binding: ActivityDeliveryReturnFormBinding
    lateinit var adapter: DeliveryReturnFormAdapter
    lateinit var viewModel: DeliveryReturnViewModel
    lateinit var accountViewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The progress dialog is hidden only in the product-list callback or the creation-error
        // callback below.
        showProgressDialog()

        viewModel = viewModelOf(DeliveryReturnViewModel::class.java)
        accountViewModel = viewModelOf(AccountViewModel::class.java)
        binding = bindContentView(R.layout.activity_delivery_return_form)

        adapter = DeliveryReturnFormAdapter(
            viewModel.urls,
            viewModel.state,
            false
        )

        accountViewModel.account.singleObserve(this) { result ->
            adapter.userAccount = result
            // An empty list needs no refresh, and the product callback calls notifyDataSetChanged
            // itself once items arrive.
            if (adapter._items.isNotEmpty()) {
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.getDeliveryReturnCartProducts().singleObserve(this) { result ->
            adapter.setItems(result)
            // Few items: keep the layout in its start state
            if (result.size < 3) {
                // With 2 products the motion layout is reset to its start and the R.id.current
                // transition is disabled; with 3 or more it stays enabled.
                binding.parent.transitionToStart()
                binding.parent.enableTransition(R.id.current, false)
            }

            // A product whose ref has no entry in state.comments keeps the comment it already has.
            for (product in adapter._items) {
                viewModel.state.comments[product.ref]?.let { product.comment = it }
            }

            adapter.notifyDataSetChanged()
            hideProgressDialog()
        }

        setSupportActionBar(binding.toolbar)
        title = getString(R.string.menu_form_delivery_return)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Every edit is written into state.comments keyed by ref, which is the map the product
        // callback reads back when the list loads.
        adapter.onItemCommentChange = { ref: String, comment: String ->
            viewModel.state.comments[ref] = comment
        }

        viewModel.createDeliveryReturnErrorLiveData.singleObserve(this) { exception ->
            hideProgressDialog()

            // NoConnectionException is handled apart from other errors: its dialog's callback
            // finishes the activity instead of passing the error on.
            if (exception is NoConnectionException) {
                Dialogs.deliveryReturnCreatePending(this) {
                    finish()
                }
            } else {
                handleException(exception)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // This checks the adapter's items, not state.comments, so a comment counts only once it is
        // on a loaded item.
        val hasComments = adapter._items.any { it.comment.isNotEmpty() }

        if (hasComments) {
            Dialogs.simpleDialog(
                context = this,
                title = R.string.dialog_title_delivery_return_form_exit,
                message = R.string.dialog_message_data_not_be_saved,
                positiveText = R.string.dialog_yes,
                negativeText = R.string.dialog_no,
                positiveCallback = { finish() }
            )
        } else {
            finish()
        }

        // True is returned in both branches, so up navigation is consumed here even when the user
        // picks "no".
        return true
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
