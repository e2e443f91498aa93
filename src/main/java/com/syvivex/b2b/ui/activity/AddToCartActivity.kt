/*
 * Runs the screen where a user sets a quantity for one product, either to add it to the cart or to
 * change a quantity already in the cart. onCreate reads the intent extras, creates or reuses the
 * cart view state in AddToCartViewModel, and copies the product ref, action and manual price rules
 * into it. It then binds the layout to both the cart state and the ProductViewModel state and
 * starts observers for account, stock, product, brand, price policies and group. Keyboard edits
 * and the fast buttons go through state.onCountTextChanged, and checkAvailableQuantity re-enables
 * the fast buttons against the stock limit. process asks the view model to commit and closes the
 * screen only when that succeeds.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.annotation.Keep

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.enums.VibrationType
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.toViewType
import com.syvivex.b2b.extensions.asBigDecimal
import com.syvivex.b2b.extensions.asRoundedString
import com.syvivex.b2b.extensions.hideKeyboard
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.onImeDoneAction
import com.syvivex.b2b.extensions.onTextChanged
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.extensions.vibrate
import com.syvivex.b2b.ui.adapter.OddmentsAdapter
import com.syvivex.b2b.ui.dialog.ActionClickListener
import com.syvivex.b2b.ui.dialog.DateRangeDialogExternalSyntheticLambda0
import com.syvivex.b2b.ui.dialog.DateRangeDialogExternalSyntheticLambda1
import com.syvivex.b2b.ui.dialog.PriceChangeDialog
import com.syvivex.b2b.ui.viewstate.AddToCartViewState
import com.syvivex.b2b.ui.viewstate.AddToCartViewState.Action
import com.syvivex.b2b.ui.viewstate.AddToCartViewStateCompositionType
import com.syvivex.b2b.ui.viewstate.AddToCartViewStateProductType
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.AddToCartViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import com.syvivex.b2b.viewmodel.SearchViewModel

import java.math.BigDecimal
import java.util.Locale

import timber.log.Timber

import ua.com.evnotia.databinding.ActivityAddToCartBinding
import ua.com.evnotia.demo.R

class AddToCartActivity : BaseActivity(),
    PriceChangeDialog.Callback  {

    /**
     * These getters read through the view models on every access, so they can only be used after
     * onCreate has assigned the lateinit view models.
     */
    val state get() = viewModel.state
    val product get() = productViewModel.state.product.get()
    val productRef get() = productViewModel.state.productRef
    val action get() = viewModel.state.action

    lateinit var viewModel: AddToCartViewModel
    lateinit var productViewModel: ProductViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var searchViewModel: SearchViewModel
    lateinit var adapter: OddmentsAdapter

    lateinit var binding: ActivityAddToCartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The product type extra is mandatory; a launch without it crashes here before any state
        // is built.
        val productType = intent.getStringExtra(KEY_PRODUCT_TYPE)
            ?: throw IllegalArgumentException("Received null product type")

        viewModel = viewModelOf()
        // A view model that already holds a state (for example after rotation) keeps it, so the
        // state class is chosen only on the first creation; composition products get the
        // composition state, all others the plain product state, and both are registered for
        // saved-state handling.
        if (!viewModel.isStateSet) {
            viewModel.state =
                if (productType.toViewType() == Product.ViewType.COMPOSITION)
                    AddToCartViewStateCompositionType(viewModel.exchangeRate).also { viewModel.addSaveStateHandler(it) }
                else
                    AddToCartViewStateProductType(viewModel.exchangeRate).also { viewModel.addSaveStateHandler(it) }
        }
        productViewModel = viewModelOf()
        // Called before productViewModel.state is touched below.
        productViewModel.setViewStateType(productType)

        accountViewModel = viewModelOf()
        searchViewModel = viewModelOf()

        val productRef = intent.getStringExtra(KEY_PRODUCT_REF) ?: throw IllegalArgumentException("Received null product ref")
        productViewModel.state.productRef = productRef
        viewModel.state.productRef = productRef

        // A missing action extra makes this non-null cast throw, so callers must always supply it.
        val action = intent.getSerializableExtra(ACTION_CODE) as Action
        viewModel.state.action = action
        // Zero is used when no pattern id was passed.
        viewModel.state.patternItemId = intent.getLongExtra(PATTERN_ID, 0L)

        val manualPriceRef: String? = intent.getStringExtra(KEY_MANUAL_PRICE_REF)
        // Missing manual discount and price become zero while the price ref may stay null; the
        // rules are pushed into the state on every onCreate, including when the state was reused.
        val manualDiscount = intent.getSerializableExtra(KEY_MANUAL_DISCOUNT) as BigDecimal? ?: BigDecimal.ZERO
        val manualPrice = intent.getSerializableExtra(KEY_MANUAL_PRICE) as BigDecimal? ?: BigDecimal.ZERO
        viewModel.state.onPriceRulesChanged(manualPriceRef, manualDiscount, manualPrice)

        binding = bindContentView(R.layout.activity_add_to_cart)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title depends only on the action: add mode gets the add title, and any other action
        // gets the edit title.
        setTitle(
            if (action == Action.ADD_TO_CART) R.string.title_add_to_cart else
                R.string.title_edit_quantity
        )

        binding.state = productViewModel.state
        binding.cart = viewModel.state

        val initialValue = intent.getSerializableExtra(INITIAL_VALUE) as BigDecimal? ?: BigDecimal.ZERO

        // up to two decimals, empty text for zero
        val initialDouble = initialValue.toDouble()
        // Going through the double's string form avoids binary noise: 0.29 as a raw double times
        // 100 would truncate to 28. Worked numbers: 2.5 gives 250 − 200 = 50, a multiple of 10, so
        // one decimal ("2.5"); 1.25 gives 25, so two decimals ("1.25"); 3.0 gives 0, so "3".
        // Digits past the second are dropped before the check, and %.2f rounds them, so 1.256
        // shows "1.26".
        val fraction = BigDecimal(initialDouble.toString()).times(BigDecimal("100")).toInt() - initialDouble.toInt() * 100
        val decimals = if (fraction == 0) 0 else if (fraction % 10 == 0) 1 else 2
        binding.editQuantity.setText(
            if (initialDouble == 0.0) "" else String.format(Locale.US, "%.${decimals}f", initialDouble)
        )

        val isDefective = (productType == Product.ViewType.DEFECTIVE.value)
        adapter = OddmentsAdapter(productViewModel.warehouses, true)
        // Warehouse stock cells flow in rows, wrap onto new lines and share spare space around
        // each cell.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_AROUND
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // The account goes into both states, because the product layout and the cart logic each
        // read their own copy.
        singleObserve(accountViewModel.account, this) { account ->
            productViewModel.state.account.set(account)
            viewModel.state.account = account
        }

        // Composition products refresh stock through a separate call; the result is ignored here
        // because stock values arrive through the DAO observer below.
        if (productType != Product.ViewType.COMPOSITION.value)
            singleObserve(productViewModel.updateOddments(productRef), this){}
        else
            singleObserve(productViewModel.updateOddmentsOnProductComposition(productRef), this){}

        // Each stock emission updates both states and the warehouse adapter; null stock shows an
        // empty warehouse map. The fast buttons are then rechecked, because the limit may have
        // changed.
        singleObserve(productViewModel.productRepository.productDao.getOddments(productRef), this) { oddments ->
            viewModel.state.oddments = oddments
            productViewModel.state.oddments.set(oddments)
            adapter.setOddments(oddments?.warehouse ?: mapOf())
            checkAvailableQuantity()
        }

        // An unknown product ref shows a toast and closes the screen, so nothing below runs
        // without a product.
        singleObserveNullable(productViewModel.getProduct(productRef), this) {
            if (it == null) {
                toast(getString(R.string.toast_no_product))
                finish()
            } else {
                productViewModel.state.product.set(it)
                viewModel.state.product = it

                // Only composition products with a non-empty set load their composition: first the
                // local account, then a search by product ref with the account role (CLIENT when
                // there is no account).
                if (productType == Product.ViewType.COMPOSITION.value
                    && !it.setComposition.isNullOrEmpty()
                ) {
                    val ref = it.ref

                    singleObserve(accountViewModel.localAccount, this) { account ->
                        singleObserve(
                            searchViewModel.searchCompositionLiveData(
                                ref,
                                (account?.role ?: UserRole.CLIENT)
                            ),
                            this
                        ) { result ->
                            (viewModel.state as AddToCartViewStateCompositionType).run {
                                // The search result is stored, then the price is recalculated and
                                // the current quantity is re-applied so the totals use the new
                                // composition data.
                                _compositionSearchResult = result
                                calculatePrice()
                                onCountTextChanged(quantity.toString())
                            }
                        }
                    }
                }

                // Price policies are loaded inside the brand observer and use the product ref;
                // inside that inner lambda, it refers to the policy list and no longer to the
                // product.
                singleObserve(productViewModel.getBrandByRef(it.brandRef), this) { brand ->
                    viewModel.state.setBrand(brand)
                    productViewModel.state.brand.set(brand)

                    // Only the first policy decides the sale badge, the complementary info and the
                    // currency; a null list is given to the state as an empty list.
                    singleObserve(productViewModel.getProductPricePolicies(it.ref), this) {
                        it?.firstOrNull()?.let { policy ->
                            binding.textSale.visibility = if (policy.clientOnly) View.VISIBLE else View.GONE
                        }
                        productViewModel.state.complementaryInfo.set(
                            it?.firstOrNull()?.complimentaryPolicy?.info
                        )
                        state.setPricePolicies(it ?: listOf())
                        productViewModel.state.currency.set(it?.firstOrNull()?.currency)
                    }

                }

                // load the group the product belongs to
                singleObserve(
                    productViewModel.productRepository.productGroupDao.getProductGroupByRef(it.groupRef),
                    this
                ) { group ->
                    productViewModel.state.productGroup.set(group)
                }

                // In edit mode the quantity already in the cart for this product and the current
                // client replaces the initial value in the field; a null client ref is looked up
                // as an empty string, and no matching cart item leaves the field as it was.
                if (action == Action.EDIT_CART_QUANTITY) {
                    val cartRepository = viewModel.cartRepository
                    val ref = viewModel.state.productRef
                    val ownerRef = cartRepository.currentClient.availableClientRef
                    singleResult(cartRepository.cartDao.getCartItemByRef(ref, ownerRef ?: ""), this) {
                        if (it != null)
                            binding.editQuantity.setText(it.quantity.toDouble().asRoundedString())
                    }
                }
            }
        }

        // The button, the keyboard Done action and the menu item all go through process.
        binding.buttonAddToCart.setOnClickListener {
            process()
        }

        binding.inputQuantity.onImeDoneAction {
            process()
        }

        // Every non-null text change marks the first addition, parses the count into the state and
        // rechecks the fast buttons.
        binding.inputQuantity.onTextChanged {
            if (it != null) {
                state.setFirstAddition()
                viewModel.state.onCountTextChanged(it)
                checkAvailableQuantity()
            }
        }

        binding.textNearestAliquotBottom.setOnClickListener(
            DateRangeDialogExternalSyntheticLambda0(
                this,
                1
            )
        )
        binding.textNearestAliquotTop.setOnClickListener(DateRangeDialogExternalSyntheticLambda1(this, 1))

        binding.buttonAddToCart.setText(
            if (action == Action.ADD_TO_CART) R.string.button_add_to_cart else
                R.string.button_change_quantity
        )

        // Price settings are blocked for defective products. Otherwise the dialog is opened with
        // the current manual rules, using the same string keys as this activity's extras, and the
        // result comes back through onPriceRulesChanged.
        binding.buttonPriceSettings.setOnClickListener {
            if (product?.isDefective == true) {
                toast(getString(R.string.now_not_available))
            } else {
                val ref = productRef
                val manualPriceRef: String? = state.manualPriceRef
                val manualDiscount: BigDecimal = state.manualDiscount
                val manualPrice: BigDecimal = state.manualPrice

                val dialog = PriceChangeDialog()
                val bundle = Bundle()
                bundle.putString("KEY_PRODUCT_REF", ref)
                bundle.putString("KEY_MANUAL_PRICE_REF", manualPriceRef)
                bundle.putSerializable("KEY_MANUAL_DISCOUNT", manualDiscount)
                bundle.putSerializable("KEY_MANUAL_PRICE", manualPrice)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "price_change_dialog")
            }
        }

        binding.fastMinus5xCount.setOnClickListener(
            ActionClickListener(
                1,
                this
            )
        )
        // Subtracts one coefficient step through FastMinusClickListener with id 0.
        binding.fastMinus1xCount.setOnClickListener(
            FastMinusClickListener(
                this,
                0
            )
        )
        // The plus buttons step by one or five coefficients; the new value is applied by
        // changeTextFromFastButton.
        binding.fastPlus1xCount.setOnClickListener {
            vibrate(VibrationType.SHORT)
            val value = calculateValue(AddToCartMultiplier.PLUS_ONE)
            changeTextFromFastButton(value)
        }
        binding.fastPlus5xCount.setOnClickListener {
            vibrate(VibrationType.SHORT)
            val value = calculateValue(AddToCartMultiplier.PLUS_FIVE)
            changeTextFromFastButton(value)
        }
    }

    /**
     * Steps the quantity by the multiplier times the sale coefficient: with quantity 4 and
     * coefficient 2, PLUS_FIVE gives 14 and MINUS_ONE gives 2.
     */
    fun calculateValue(multiplier: AddToCartMultiplier): BigDecimal {
        return state.quantity.add(multiplier.value.multiply(state.coefficient))
    }

    /**
     * A negative result is ignored, so the stepping buttons never show a value below zero. With an
     * integer coefficient the value is cut to an int (6.00 → "6"); otherwise the decimal form such
     * as "1.5" is kept. The state is updated before the field, and the caret is moved to the end.
     */
    fun changeTextFromFastButton(value: BigDecimal) {
        if (value >= BigDecimal.ZERO) {
            val valueStr = if (state.isCoefficientInteger) value.toInt().toString() else value.toString()
            state.onCountTextChanged(valueStr)
            binding.editQuantity.setText(valueStr)
            binding.editQuantity.setSelection(binding.editQuantity.text.length)
        }
    }

    /**
     * Stock limits the quantity only for users whose account reports isSantehportalUser and for
     * defective products. In those cases missing stock counts as zero, which disables both plus
     * buttons. The field text is parsed again first, so state.quantity matches what is shown.
     */
    private fun checkAvailableQuantity() {
        val maxQuantity = if (state.account?.isSantehportalUser() == true || product?.isDefective == true)
            (productViewModel.state.oddments.get()?.let { it.total.asBigDecimal() } ?: BigDecimal.ZERO)
        else BigDecimal(Int.MAX_VALUE) // no stock limit for other users
        state.onCountTextChanged(binding.editQuantity.text.toString())
        val currentQuantity = state.quantity
        val coefficient = state.coefficient
        // For example, with total 12, coefficient 2 and quantity 4: minus5 is off (4 < 10), plus1
        // is on (6 <= 12), and plus5 is off (14 > 12).
        binding.fastMinus5xCount.isEnabled = currentQuantity >= BigDecimal(5).times(coefficient)
        // The one-step minus only requires a quantity of at least 1, not a full coefficient.
        binding.fastMinus1xCount.isEnabled = currentQuantity >= BigDecimal.ONE
        binding.fastPlus1xCount.isEnabled = currentQuantity.add(coefficient) <= maxQuantity
        binding.fastPlus5xCount.isEnabled = (currentQuantity.add(BigDecimal(5).times(coefficient))) <= maxQuantity
    }

    /**
     * Up navigation only closes the screen and returns no result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_add_to_cart, menu)
        return true
    }

    /**
     * Every item is reported as handled, including ids matched by neither branch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_add -> {
                process()
            }
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    /**
     * processUpdate emits whether the update succeeded; on true the analytics event is sent, the
     * keyboard is hidden and the screen closes, while on false the screen stays open.
     */
    fun process() {
        singleObserve(viewModel.processUpdate(), this) {
            if (it) {
                productViewModel.sendAnalyticsEvent(
                    DefectiveEvent.ADD_TO_CART,
                    product?.isDefective ?: false,
                    productRef
                )
                hideKeyboard(binding.root)
                finish()
            }
        }
    }

    /**
     * Called by PriceChangeDialog when the user commits new manual price rules; the values are
     * logged and then handed to the state.
     */
    override fun onPriceRulesChanged(manualPriceRef: String?, manualDiscount: BigDecimal, manualPrice: BigDecimal) {
        Timber.d("priceChange committed $manualPriceRef $manualDiscount $manualPrice")
        state.onPriceRulesChanged(manualPriceRef, manualDiscount, manualPrice)
    }

    companion object {
        private const val KEY_PRODUCT_REF = "KEY_PRODUCT_REF"
        private const val PATTERN_ID = "PATTERN_ID"
        // ключ для передачи AddToCartViewState.Action
        private const val ACTION_CODE = "ACTION_CODE"
        private const val KEY_PRODUCT_TYPE = "KEY_PRODUCT_TYPE"
        private const val INITIAL_VALUE = "INITIAL_VALUE"
        private const val KEY_MANUAL_PRICE_REF = "KEY_MANUAL_PRICE_REF"
        private const val KEY_MANUAL_DISCOUNT = "KEY_MANUAL_DISCOUNT"
        private const val KEY_MANUAL_PRICE = "KEY_MANUAL_PRICE"

        /**
         * Null extras are allowed; onCreate turns the missing numbers into zero. type and
         * action must always be given.
         */
        fun start (
            context: Context,
            productRef: String,
            action: AddToCartViewState.Action,
            initialValue: BigDecimal? = null,
            manualPriceRef: String? = null,
            manualDiscount: BigDecimal? = null,
            manualPrice: BigDecimal? = null,
            type: String,
            patternId: Long = 0L
        ) {
            // Every argument is stored under the key that onCreate reads back; null extras are
            // turned into zero or left null there.
            context.launchActivity<AddToCartActivity> {
                putExtra(KEY_PRODUCT_REF, productRef)
                putExtra(ACTION_CODE, action)
                putExtra(PATTERN_ID, patternId)
                putExtra(INITIAL_VALUE, initialValue)
                putExtra(KEY_MANUAL_PRICE_REF, manualPriceRef)
                putExtra(KEY_MANUAL_DISCOUNT, manualDiscount)
                putExtra(KEY_MANUAL_PRICE, manualPrice)
                putExtra(KEY_PRODUCT_TYPE, type)
            }
        }

        /**
         * Shortcut for add mode with no initial quantity, no manual price rules and pattern id 0.
         */
        fun process(context: Context, productRef: String, productType: String) {
            start(context, productRef, Action.ADD_TO_CART, type = productType)
        }

        /**
         * Multipliers for the fast buttons; calculateValue scales each one by the product's
         * coefficient.
         */
        @Keep
        enum class AddToCartMultiplier(val value: BigDecimal) {
            MINUS_ONE(BigDecimal(-1)),
            MINUS_FIVE(BigDecimal(-5)),
            PLUS_ONE(BigDecimal(1)),
            PLUS_FIVE(BigDecimal(5))
        }
    }
}
