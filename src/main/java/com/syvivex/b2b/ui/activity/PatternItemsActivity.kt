/*
 * Shows the products of one saved pattern in the cart screen layout, lets the user edit, open or
 * swipe-remove them, and copies the pattern into the cart. onCreate reads the pattern id from the
 * intent, sets up the binding, the adapter listeners and a toolbar title query. onStart reloads
 * the pattern's products into both the adapter and viewModel.cartState each time the screen
 * becomes visible. After a confirmed removal, cartState is rebuilt from the adapter's mutable data
 * set so the prices card matches the list.
 */
package com.syvivex.b2b.ui.activity

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import com.syvivex.b2b.data.enums.VibrationType
import com.syvivex.b2b.data.model.PatternProduct
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.extensions.attach
import com.syvivex.b2b.extensions.makeCustomToast
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.extensions.vibrate
import com.syvivex.b2b.ui.adapter.CartProductAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.ui.viewstate.AddToCartViewState
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.PatternsViewModel
import ua.com.evnotia.databinding.ActivityCartBinding
import ua.com.evnotia.demo.R

class PatternItemsActivity : BaseActivity() {

    lateinit var binding : ActivityCartBinding
    lateinit var viewModel : PatternsViewModel
    lateinit var adapter : CartProductAdapter
    lateinit var accountViewModel: AccountViewModel

    /**
     * Set from preferences in onCreate before adapter.attach reads it.
     */
    lateinit var swipeDirection : SwipeDirection

    private fun showApplyPatternDialog() {
        // With an empty pattern the dialog is not shown, so both price-card buttons do nothing.
        if (adapter.itemCount > 0) {
            // The yes and no answers differ only in the flag passed to applyPatternToCart; either
            // way the activity closes with RESULT_OK once the call reports back.
            Dialogs.simpleDialog(this,
                R.string.dialog_title_apply_pattern_to_cart,
                R.string.dialog_message_apply_pattern_to_cart,
                positiveText = R.string.dialog_yes,
                negativeText = R.string.dialog_no,
                positiveCallback = {
                    viewModel.applyPatternToCart(true).singleObserve(this) {
                        // Posting to the root view runs the toast, result and finish on the main
                        // thread after the observer callback returns.
                        binding.root.post {
                            makeCustomToast(getString(R.string.toast_pattern_applied))
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                },
                negativeCallback = {
                    viewModel.applyPatternToCart(false).singleObserve(this) {
                        binding.root.post {
                            makeCustomToast(getString(R.string.toast_pattern_applied))
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelOf(PatternsViewModel::class.java)

        accountViewModel = viewModelOf(AccountViewModel::class.java)

        showProgressDialog()

        // A missing extra gives id 0. The id must be stored before updatePatternOddments,
        // getCartPatternById and onStart's getPatternProducts read it.
        viewModel.state.patternId = intent.getLongExtra("KEY_PATTERN_ID", 0)

        viewModel.productRepository.updatePatternOddments(viewModel.state.patternId)

        // The account can arrive before or after the products load, so existing rows are redrawn
        // only if some are already bound.
        accountViewModel.localAccount.singleResult(this) {
            adapter._user = it
            if (adapter.itemCount > 0) adapter.notifyDataSetChanged()
            viewModel.cartState.account.set(it)
        }

        val prefs = getSharedPreferences("settings.pref", MODE_PRIVATE)

        val langPref = prefs.getInt("language", -1)
        val language = if (langPref >= 0) Language.values()[langPref] else Language.DEFAULT

        // The stored int is an enum ordinal; -1 (no preference saved) falls back to BOTH.
        val swipePref = prefs.getInt("delete_direction", -1)
        val swipeType = if (swipePref >= 0) SwipeDirection.values()[swipePref] else SwipeDirection.BOTH

        val isDarkMode = prefs.getBoolean("is_dark_mode", false)

        swipeDirection = swipeType

        // hasItems starts true so the empty-state image stays hidden until onStart's load reports
        // the real count. The empty-state image, label and order button text are replaced with
        // pattern wording.
        binding = bindContentView<ActivityCartBinding>(R.layout.activity_cart).apply {
            hasItems = ObservableBoolean()
            hasItems?.set(true)
            pricesCard.state = viewModel.cartState
            pricesCard.isPending = ObservableBoolean()
            pricesCard.isPending?.set(true)
            imageEmptyCart.setImageResource(R.drawable.ic_empty_patterns_100px)
            labelEmptyCart.setText(R.string.label_empty_pattern)
            pricesCard.buttonFormOrder.setText(R.string.button_pattern_to_cart)
        }

        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_cart)

        adapter = CartProductAdapter(viewModel.urls, viewModel.exchangeRate)

        // The cast assumes every row in this adapter is a PatternProduct. A null type falls back
        // to the single-product view type value.
        adapter.onItemClickListener = {
            if (it.available) {
                it as PatternProduct
                AddToCartActivity.start(this, it.ref, AddToCartViewState.Action.EDIT_PATTERN_QUANTITY,
                    it.quantity,
                    manualPriceRef = it.manualPriceRef,
                    manualDiscount = it.manualDiscount,
                    manualPrice = it.manualPrice,
                    patternId = it.id,
                    type = it.type ?: Product.ViewType.SINGLE_PRODUCT.value)
            } else toast(R.string.toast_no_product)
        }

        adapter.onItemLongClickListener = {
            if (it.available) ProductActivity.start(this, it.ref, it.type)
            else toast(R.string.toast_no_product)
        }

        // pair.first is the product ref sent to the view model, and pair.second is the adapter
        // position. The row leaves the list at once, but cartState and hasItems change only when
        // the removal reports true.
        adapter.onItemRemoveListener = { pair ->
            vibrate(VibrationType.SHORT)
            adapter.mutableDataSet.removeAt(pair.second)
            adapter.notifyItemRemoved(pair.second)
            viewModel.removeItemFromPattern(pair.first)
                .singleObserve(this@PatternItemsActivity) {
                    if (it) {
                        viewModel.cartState.setItems(adapter.mutableDataSet)
                        binding.hasItems?.set(adapter.mutableDataSet.isNotEmpty())
                        // Going from 3 rows to 2, for example, collapses the motion layout to its
                        // start state and disables the R.id.current transition.
                        if (adapter.itemCount < 3) {
                            binding.parent.transitionToStart()
                            binding.parent.enableTransition(R.id.current, false)
                        }
                    }
                }
        }

        binding.pricesCard.buttonDoOffer.setOnClickListener {
            showApplyPatternDialog()
        }

        binding.pricesCard.buttonFormOrder.setOnClickListener {
            showApplyPatternDialog()
        }

        adapter.attach(
            binding.recyclerView,
            R.layout.item_cart,
            swipeDirection
        ) {
            // The swipe path only asks the view model to remove the ref; it then rebuilds
            // cartState from mutableDataSet as the click-remove path does.
            viewModel.removeItemFromPattern((it.product() as PatternProduct).ref)
                .singleObserve(this@PatternItemsActivity) {
                    if (it) {
                        viewModel.cartState.setItems(adapter.mutableDataSet)
                        binding.hasItems?.set(adapter.mutableDataSet.isNotEmpty())
                        if (adapter.itemCount < 3) {
                            binding.parent.transitionToStart()
                            binding.parent.enableTransition(R.id.current, false)
                        }
                    }
                }
        }

        // Once the pattern loads, the title becomes the suffix string followed by the quoted
        // pattern name. A null pattern leaves R.string.title_cart in place.
        viewModel.patternsRepository.patternsDao
            .getCartPatternById(viewModel.state.patternId)
            .singleObserve(this) { pattern ->
                if (pattern != null) binding.toolbar.title =
                    "${getString(R.string.patterns_items_activity_title_suffix)} \"${pattern.name}\""
            }

        // The price card's loading state ends when the last row binds. An empty list never binds a
        // row, so onStart clears it instead.
        adapter.onLastItemBind = {
            binding.pricesCard.isLoading = false
        }
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onStart() {
        super.onStart()
        // Reloading here refreshes quantities edited in AddToCartActivity when the user returns.
        binding.pricesCard.isLoading = true
        viewModel.patternsRepository
            .getPatternProducts(viewModel.state.patternId)
            .singleObserve(this) {
                adapter.setDataSet(it)
                viewModel.cartState.setItems(it)
                binding.hasItems?.set(it.isNotEmpty())
                if (it.size < 3) {
                    binding.parent.transitionToStart()
                    binding.parent.enableTransition(R.id.current, false)
                }
                hideProgressDialog()
                // No rows will bind, so onLastItemBind never fires and the loading state is
                // cleared here.
                if (adapter.mutableDataSet.isEmpty()) {
                    binding.pricesCard.isLoading = false
                    hideProgressDialog()
                }
            }
    }

    /**
     * Returns true after finishing the activity.
     */
    override fun onSupportNavigateUp() = true.also { finish() }

}
