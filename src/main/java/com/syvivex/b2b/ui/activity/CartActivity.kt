/*
 * Shows the cart as a list where the user can open, edit, swipe away or clear products, save the
 * cart as a pattern, and go on to place an order. onCreate gets the view models, reads saved
 * settings and connects the adapter's click, remove and swipe callbacks. onStart loads the cart
 * products, marks the ones from blocked brands and fills both the adapter and the shared
 * viewModel.state, which the prices card reads. When the screen is opened with a product
 * reference, the first non-empty load scrolls to that product and flashes it. After each removal
 * or clear, the adapter's data set, the state and the hasItems flag are updated together.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.syvivex.b2b.data.enums.VibrationType
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.extensions.attach
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.makeCustomToast
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.extensions.vibrate
import com.syvivex.b2b.ui.adapter.CartProductAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.ui.viewstate.AddToCartViewState
import com.syvivex.b2b.util.main
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.CartViewModel
import kotlinx.coroutines.delay
import timber.log.Timber
import ua.com.evnotia.databinding.ActivityCartBinding
import ua.com.evnotia.databinding.DialogCreatePatternBinding
import ua.com.evnotia.demo.R

class CartActivity : BaseActivity() {
    /**
     * Read from the launching intent and used once, after the first non-empty load; it is then set
     * to null so a later onStart does not scroll again.
     */
    var startProductRef: String? = null
    lateinit var swipeDirection: SwipeDirection
    lateinit var viewModel: CartViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var binding: ActivityCartBinding
    lateinit var adapter: CartProductAdapter

    /**
     * Returns the adapter's mutableDataSet on every access, so formOrder and the scroll lookup see
     * the list as it is at that moment.
     */
    val items: MutableList<ExtendedCartProduct>
        get() = adapter.mutableDataSet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(CartViewModel::class.java)
        accountViewModel = viewModelOf(AccountViewModel::class.java)
        startProductRef = intent.getStringExtra("KEY_PRODUCT_REF")
        // Hidden in onStart once the cart products arrive.
        showProgressDialog()
        viewModel.productRepository.updateCartOddments()
        // Both account sources call setAccount, which just overwrites, so the account delivered
        // last is the one used.
        accountViewModel.account.singleObserve(this, ::setAccount)
        accountViewModel.localAccount.singleResult(this, ::setAccount)
        val settings = getSharedPreferences("settings.pref", Context.MODE_PRIVATE)
        // A saved value of -1 means nothing is stored, so the default is used; otherwise the value
        // is an enum index, for example 0 gives the first Language constant.
        val language = settings.getInt("language", -1).let { savedLanguage ->
            if (savedLanguage >= 0) Language.values()[savedLanguage] else Language.DEFAULT
        }
        // Uses the same scheme: -1 gives BOTH, and any other value is the index of a
        // SwipeDirection constant, which is passed to attach below.
        swipeDirection = settings.getInt("delete_direction", -1).let { savedDirection ->
            if (savedDirection >= 0) SwipeDirection.values()[savedDirection] else SwipeDirection.BOTH
        }
        val isDarkMode = settings.getBoolean("is_dark_mode", false)

        binding = bindContentView(R.layout.activity_cart)
        // Starts as true so the empty-cart view does not flash before the data loads; it is reset
        // after each load, removal and clear.
        binding.hasItems = ObservableBoolean(true)
        binding.pricesCard.isPending = ObservableBoolean(false)
        // The prices card shares viewModel.state, so any state.setItems call here also updates the
        // totals it shows.
        binding.pricesCard.state = viewModel.state
        binding.pricesCard.buttonFormOrder.setOnClickListener {
            formOrder()
        }
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_cart)

        adapter = CartProductAdapter(viewModel.urls, viewModel.exchangeRate)
        // A tap on an available product opens AddToCartActivity in edit mode with its current
        // quantity, manual price reference, discount and price.
        adapter.onItemClickListener = { product ->
            if (product.available)
                AddToCartActivity.start(
                    this,
                    product.ref,
                    AddToCartViewState.Action.EDIT_CART_QUANTITY,
                    product.quantity,
                    product.manualPriceRef,
                    product.manualDiscount,
                    product.manualPrice,
                    product.type
                )
            else
                toast(this, R.string.toast_no_product)
        }
        adapter.onItemLongClickListener = { product ->
            if (product.available)
                ProductActivity.start(this, product.ref, product.type)
            else
                toast(this, R.string.toast_no_product)
        }
        // The row is taken out of the adapter right away, before the removal is confirmed; the
        // state and the empty flag are refreshed only once isSaved comes back true.
        adapter.onItemRemoveListener = { (itemRef, position) ->
            vibrate(VibrationType.SHORT)
            adapter.mutableDataSet.removeAt(position)
            adapter.notifyItemRemoved(position)
            viewModel.removeItemFromCart(itemRef).singleObserve(this) { isSaved ->
                if (isSaved) {
                    viewModel.state.setItems(adapter.mutableDataSet)
                    binding.hasItems?.set(adapter.mutableDataSet.isNotEmpty())
                }
            }
        }
        // This swipe callback does not change mutableDataSet itself. Once the removal is saved, it
        // only refreshes the state and the empty flag from whatever the adapter holds at that
        // point.
        adapter.attach(binding.recyclerView, R.layout.item_cart, swipeDirection) { product ->
            viewModel.removeItemFromCart(product.product().ref).singleObserve(this) { isSaved ->
                if (isSaved) {
                    vibrate(VibrationType.SHORT)
                    viewModel.state.setItems(adapter.mutableDataSet)
                    binding.hasItems?.set(adapter.mutableDataSet.isNotEmpty())
                }
            }
        }
        // Clears the loading flag that onStart sets, once the last row has been bound.
        adapter.onLastItemBind = {
            binding.pricesCard.isLoading = false
        }
        viewModel.analyticsShowCart()
    }

    /**
     * When the adapter already has items, every row is redrawn so it picks up the new user. The
     * same account goes into the state, where formOrder checks it.
     */
    private fun setAccount(userAccount: UserAccount?) {
        adapter._user = userAccount
        if (adapter.itemCount > 0)
            adapter.notifyDataSetChanged()
        viewModel.state.account.set(userAccount)
    }

    private fun setItems(items: List<ExtendedCartProduct>) {
        // A product is flagged when its brandRef is in the client's blocked list; for example,
        // blocked {"A"} marks every product of brand "A". The loop walks a copy of the list, but
        // it sets the flag on the same product objects the adapter gets.
        val blockedBrands = accountViewModel.currentClient.blockedBrands
        for (product in items.toMutableList()) {
            if (blockedBrands.contains(product.product().brandRef))
                product.isBlocked = true
        }
        adapter.dataSet = items
        // If the state cannot take these items, the error is logged, the screen closes and the
        // user is told to update the catalog.
        try {
            viewModel.state.setItems(items)
        } catch (e: Exception) {
            Timber.e(e)
            finish()
            toast(this, R.string.cart_activity_need_update_catalog_message)
        }
        binding.hasItems?.set(items.isNotEmpty())
    }

    /**
     * Makes one flash of about 200 ms: the card is tinted with the given color, then its
     * foreground goes back to the theme's selectableItemBackground.
     */
    private suspend fun blinkItem(view: CardView, index: Int, color: Int) {
        view.foreground = ColorDrawable(ContextCompat.getColor(this, color))
        adapter.notifyItemChanged(index)
        delay(200)
        val outValue = TypedValue()
        theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        view.foreground = ContextCompat.getDrawable(this, outValue.resourceId)
    }

    override fun onStart() {
        super.onStart()
        // Stays true until onLastItemBind fires or the loaded list turns out to be empty.
        binding.pricesCard.isLoading = true
        viewModel.cartRepository.getCurrentCartProducts().singleObserve(this) { list ->
            setItems(list)
            hideProgressDialog()
            if (adapter.mutableDataSet.isNotEmpty()) {
                startProductRef?.let { productRef ->
                    try {
                        main {
                            // Scroll to and highlight the opened product only in smaller carts
                            if (adapter.itemCount < 150) {
                                val firstItem = items.firstOrNull { it.product().ref == productRef }
                                val firstItemIndex = items.indexOfFirst { it == firstItem }
                                // Scrolls only when a view holder for that position is laid out;
                                // otherwise nothing happens.
                                binding.recyclerView.findViewHolderForAdapterPosition(firstItemIndex)?.also { holder ->
                                    val top = holder.itemView.top -
                                            TypedValue.applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP,
                                                8f,
                                                resources.displayMetrics
                                            )
                                                .toInt()
                                    // The scroll time grows with the position: index 20 gives 1000
                                    // + 200 = 1200 ms. The flashes start halfway through, after
                                    // 600 ms, and the three back-to-back calls give about 600 ms
                                    // of flashing.
                                    val duration = 1000 + 10 * firstItemIndex
                                    binding.contentContainer.smoothScrollTo(0, top, duration)
                                    delay((duration / 2).toLong())
                                    val view = holder.itemView as CardView
                                    blinkItem(view, firstItemIndex, R.color.blink)
                                    blinkItem(view, firstItemIndex, R.color.blink)
                                    blinkItem(view, firstItemIndex, R.color.blink)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                // Cleared after the first non-empty load, whether or not the product was found.
                startProductRef = null
            }
            // An empty cart binds no rows, so onLastItemBind never fires and the loading flag has
            // to be cleared here.
            if (adapter.mutableDataSet.isEmpty())
                binding.pricesCard.isLoading = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_cart_options, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_open_patterns -> {
                startActivity(Intent(this, PatternListActivity::class.java))
            }
            R.id.action_save_pattern -> {
                // Works only for a non-empty cart. The name comes from odometerEditText and the
                // comment from descriptionEditText; once the pattern is saved, clearCart asks
                // whether to empty the cart.
                if (adapter.mutableDataSet.isNotEmpty()) {
                    val layoutInflater = layoutInflater
                    val onSave: (String, String?) -> Unit = { name, comment ->
                        viewModel.saveCartAsPattern(name, comment).singleObserve(this) { isSaved ->
                            if (isSaved) {
                                makeCustomToast(getString(R.string.toast_pattern_saved))
                                clearCart()
                            }
                        }
                    }
                    val dialogBinding: DialogCreatePatternBinding =
                        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_create_pattern, null, false)
                    val builder = AlertDialog.Builder(this)
                    builder.setView(dialogBinding.root)
                    builder.setTitle(R.string.dialog_title_save_as_pattern)
                    builder.setMessage(R.string.dialog_message_save_as_pattern)
                    val dialog = builder.show()
                    dialogBinding.doneBtn.setOnClickListener {
                        onSave(dialogBinding.odometerEditText.text.toString(), dialogBinding.descriptionEditText.text.toString())
                        dialog.dismiss()
                    }
                    dialogBinding.cancelBtn.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
            R.id.action_form_order -> {
                formOrder()
            }
            R.id.action_clear_cart -> {
                // Skipped for an empty cart, so no confirmation dialog appears when there is
                // nothing to clear.
                if (adapter.mutableDataSet.isNotEmpty())
                    clearCart()
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    /**
     * Asks for confirmation first. Only after the view model reports success does
     * setItems(emptyList()) empty the adapter and the state and show the empty view.
     */
    fun clearCart() {
        Dialogs.simpleDialog(this@CartActivity, R.string.dialog_title_clear_cart, R.string.dialog_message_clear_cart,
                positiveText = R.string.dialog_yes,
                negativeText = R.string.dialog_no,
                positiveCallback = {
                    vibrate(VibrationType.LONG)
                    viewModel.clearCart().singleObserve(this@CartActivity) {
                        if (it) {
                            setItems(emptyList())
                        }
                    }
                })
    }

    /**
     * Ordering stops only when the account is known and has allowOrder set to false; a null
     * account goes on to checkCart. Any exception here is only logged.
     */
    fun formOrder() {
        try {
            val account = viewModel.state.account.get()
            if (account != null && !account.allowOrder) {
                handleException(HandledException(R.string.dialog_permission_allow_order))
                return
            }
            if (viewModel.checkCart(items)) {
                // Accounts for which isSantehportalUser() returns true have their delivery items
                // cleared and go to DeliveryFormActivity; all others go to
                // DeliverySelectionActivity.
                if (viewModel.state.account.get()?.isSantehportalUser() == true) {
                    viewModel.clearDeliveryItems().singleObserve(this) {
                        DeliveryFormActivity.start(this)
                    }
                } else {
                    launchActivity<DeliverySelectionActivity>()
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * A null productRef opens the cart without scrolling to any product.
         */
        fun start(context: Context, productRef: String?) {
            context.launchActivity<CartActivity> { putExtra("KEY_PRODUCT_REF", productRef) }
        }
    }
}
