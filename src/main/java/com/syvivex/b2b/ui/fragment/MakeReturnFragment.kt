/*
 * Runs a two-step screen for building a delivery return. The first step lists returnable products
 * with a search box. The second step shows only the products given a count, plus a shared comment
 * field and a send button. Both adapters write edits into the activity-scoped view model's state,
 * keyed by each product's ref, and updateItems copies that state onto freshly loaded items.
 * processStep reads viewModel.isNextStep to pick the visible controls, text and adapter, so
 * callers set that flag before calling it.
 */
package com.syvivex.b2b.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.MainActivity
import com.syvivex.b2b.ui.adapter.DeliveryReturnFormAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel
import java.math.BigDecimal
import ua.com.evnotia.databinding.FragmentMakeReturnBinding
import ua.com.evnotia.demo.R

@SuppressLint("NotifyDataSetChanged")
class MakeReturnFragment : BaseFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_make_return

    val binding: FragmentMakeReturnBinding by BindingLazy()
    lateinit var viewModel: DeliveryReturnViewModel
    lateinit var adapter : DeliveryReturnFormAdapter
    lateinit var adapterNextStep : DeliveryReturnFormAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // Scoping the provider to the activity means every fragment of that activity gets the
            // same DeliveryReturnViewModel instance and the same state. The fragment reads
            // viewModel in onViewCreated, so it relies on activity being non-null here.
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory())
                .get(DeliveryReturnViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This starts false and follows whether the last loaded list was non-empty.
        binding.hasItems = ObservableBoolean(false)

        // The view model invokes these hooks. onUpdate reloads the list, and the back hook returns
        // to the first step the same way buttonBack does.
        viewModel.onUpdate = {
            updateItems()
        }

        viewModel.onBackButtonCallback = {
            viewModel.isNextStep = false
            processStep()
        }

        // Both adapters share the same urls and state objects, so an edit made through one is
        // visible to the other; they differ only in the third argument.
        adapter = DeliveryReturnFormAdapter(viewModel.urls, viewModel.state, true)
        adapterNextStep = DeliveryReturnFormAdapter(viewModel.urls, viewModel.state, false)

        updateItems()

        adapter.onItemCommentChange = { ref, value ->
            viewModel.state.comments[ref] = value
        }

        adapter.onItemCountChange = { ref, value ->
            viewModel.state.setCount(ref, value)
        }

        adapter.onMaxCountChange = { ref, value ->
            viewModel.state.limits[ref] = value
        }

        adapter.onItemReasonChange = { ref, value ->
            viewModel.state.setReason(ref, value)
        }

        adapterNextStep.onItemCommentChange = { ref, value ->
            viewModel.state.comments[ref] = value
        }

        adapterNextStep.onItemCountChange = { ref, value ->
            viewModel.state.setCount(ref, value)
        }

        adapterNextStep.onMaxCountChange = { ref, value ->
            viewModel.state.limits[ref] = value
        }

        adapterNextStep.onItemReasonChange = { ref, value ->
            viewModel.state.setReason(ref, value)
        }

        // Removing a row on the second step resets its count to zero and its reason to the
        // placeholder string in shared state, which sendReturn treats as not chosen. The row is
        // dropped by handing a filtered copy to setItems. The first-step adapter is refreshed so
        // the reset shows after going back.
        adapterNextStep.onItemRemove = { ref ->
            viewModel.state.setCount(ref, BigDecimal.ZERO)
            viewModel.state.setReason(ref, "Причина не вибрана")
            val list = ArrayList(adapterNextStep.items)
            list.removeIf { it.ref == ref }
            adapterNextStep.setItems(list)
            adapter.notifyDataSetChanged()
        }

        // These values match what processStep produces with isNextStep false, but they are set
        // directly and do not read the flag held in the view model.
        binding.buttonNext.visibility = View.VISIBLE
        binding.buttonBack.visibility = View.GONE
        binding.buttonSend.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
        binding.commentLayout.visibility = View.GONE
        binding.description.setText("Доступний список товарів до повернення")

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.searchEditText.addTextChangedListener(EditTextWatcher())
        binding.commentEditText.addTextChangedListener(CommentEditTextWatcher())

        binding.buttonNext.setOnClickListener {
            viewModel.isNextStep = true
            processStep()
        }

        binding.buttonBack.setOnClickListener {
            viewModel.isNextStep = false
            processStep()
        }

        binding.buttonSend.setOnClickListener {
            sendReturn(this)
        }

        // Only creation errors arrive here. A missing connection shows the pending dialog and
        // closes the activity after it; any other error goes to handleException. Both paths hide
        // the progress dialog shown by sendReturn.
        viewModel.createDeliveryReturnErrorLiveData.singleObserve(this) {
            hideProgressDialog()
            if (it is NoConnectionException) {
                Dialogs.deliveryReturnCreatePending(requireContext()) {
                    requireActivity().finish()
                }
            } else {
                handleException(it)
                hideProgressDialog()
            }
        }
    }

    fun processStep() {
        binding.buttonNext.visibility = if (viewModel.isNextStep) View.GONE else View.VISIBLE
        binding.buttonBack.visibility = if (viewModel.isNextStep) View.VISIBLE else View.GONE
        binding.buttonSend.visibility = if (viewModel.isNextStep) View.VISIBLE else View.GONE
        binding.searchLayout.visibility = if (viewModel.isNextStep) View.GONE else View.VISIBLE
        binding.commentLayout.visibility = if (viewModel.isNextStep) View.VISIBLE else View.GONE
        binding.description.setText(if (!viewModel.isNextStep) "Доступний список товарів до повернення"
            else "Вкажіть причину повернення для кожного товару")
        // With selected counts 2, 0 and 1.5, the second step gets two rows. The > operator uses
        // BigDecimal.compareTo, so 0.00 is excluded just like 0.
        if (viewModel.isNextStep) {
            binding.buttonNext.setText("Відправити")
            // The second step lists the products given a count on the first.
            adapterNextStep.setItems(adapter.items.filter { it.selectedCount > BigDecimal.ZERO })
            binding.recyclerView.adapter = adapterNextStep

        } else {
            binding.buttonNext.setText("Далі")
            binding.recyclerView.adapter = adapter

        }
        // Both adapters are refreshed because either may show values changed through shared state
        // while it was detached from the RecyclerView.
        adapter.notifyDataSetChanged()
        adapterNextStep.notifyDataSetChanged()
    }

    fun updateItems() {
        // All per-ref state is emptied before the request. The loops below can then only copy
        // entries that were put into state after this point.
        viewModel.state.comments.clear()
        viewModel.state.limits.clear()
        viewModel.state.selectedCounts.clear()
        viewModel.state.selectedReason.clear()
        viewModel.getReturnListAndLimitsAsDeliveryReturn().singleObserve(this) {
            adapter.setItems(it)
            // hasItems is set in onViewCreated before the first call, so the safe call does not
            // skip the update there.
            binding.hasItems?.set(it.isNotEmpty())

            // Each loop copies a value only when state has an entry for that ref. A product
            // without an entry keeps the value it arrived with from the loaded list.
            adapter.items.forEach { cartProduct ->
                viewModel.state.comments[cartProduct.ref]?.let {
                    cartProduct.comment = it
                }
            }
            adapter.notifyDataSetChanged()
            adapter.items.forEach { cartProduct ->
                viewModel.state.limits[cartProduct.ref]?.let {
                    cartProduct.limit = it
                }
            }
            adapter.notifyDataSetChanged()

            adapter.items.forEach { cartProduct ->
                viewModel.state.getCount(cartProduct.ref)?.let {
                    cartProduct.selectedCount = it
                }
            }
            adapter.notifyDataSetChanged()

            adapter.items.forEach { cartProduct ->
                viewModel.state.selectedReason[cartProduct.ref]?.let {
                    cartProduct.selectedReason = it
                }
            }
            adapter.notifyDataSetChanged()

            hideProgressDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class EditTextWatcher: TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The query is passed on every keystroke; any filtering of the first-step list happens
            // inside the adapter.
            adapter.setSearchQuery(s.toString())
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun afterTextChanged(s: Editable?) {
        }
    }

    inner class CommentEditTextWatcher: TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The comment is kept in shared state and read by sendReturn, so it survives switching
            // between steps.
            viewModel.state.comment = s.toString()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun afterTextChanged(s: Editable?) {
        }
    }

    companion object {
        /**
         * A row with count 3, limit 5 and a chosen reason passes. A single row with count 0, limit
         * 0 or the placeholder reason blocks the whole send. signum only tests for non-zero, so
         * negative values also pass.
         */
        fun sendReturn(fragment: MakeReturnFragment) {
            // Every item needs a count, a non-zero limit and a chosen reason
            val isCorrect = fragment.adapterNextStep.items.isNotEmpty() && fragment.adapterNextStep.items.all {
                (it.selectedCount.signum() != 0 && it.limit.signum() != 0 && it.selectedReason
                        != "Причина не вибрана")
            }
            // If adapterNextStep has no items, nothing is sent.
            if (isCorrect) {
                fragment.showProgressDialog()
                // The observer uses viewLifecycleOwner, so the result is delivered only while the
                // view exists. Success hides the progress dialog and opens MainActivity from the
                // success dialog.
                fragment.viewModel.createPendingDeliveryReturn(fragment.viewModel.state.comment,
                    fragment.adapterNextStep.items)
                    .singleObserve(fragment.viewLifecycleOwner) {
                        fragment.hideProgressDialog()
                        Dialogs.deliveryReturnCreateSuccess(fragment.requireContext()) {
                            MainActivity.start(fragment.requireContext())
                        }
                    }
            } else {
                // Any failed check shows this cancelable dialog, and nothing is sent to the view
                // model.
                Dialogs.simpleDialog(fragment.requireContext(), R.string.dialog_error_title,
                    messageText = "Для кожного товару необхідно вказати причину повернення та кількість", positiveText = android.R.string.ok,
                    cancelable = true).show()
            }
        }
    }
}
