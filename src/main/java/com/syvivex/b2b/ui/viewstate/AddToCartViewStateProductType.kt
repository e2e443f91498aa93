/*
 * Holds the add-to-cart form state for one product and exposes its quantity error, unit prices,
 * costs and retail price as observables for data binding. The product, brand and price policies
 * are set from outside, and each of these setters refreshes the UAH retail price. setPricePolicies
 * and onPriceRulesChanged recompute the unit price and then re-run onCountTextChanged on the
 * current quantity. onCountTextChanged parses the input, checks that it is a multiple of the
 * product coefficient, recalculates price and cost, and sets an error message. The quantity and
 * manual price rules survive through onSaveState and onRestoreState.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.asBigDecimal
import com.syvivex.b2b.extensions.asRoundedString
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.extensions.nearestAliquotBottom
import com.syvivex.b2b.extensions.nearestAliquotTop
import com.syvivex.b2b.prices.wholesaleManualPrice
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.wholesaleManualPriceUAH
import com.syvivex.b2b.prices.wholesalePriceUAH
import com.syvivex.b2b.util.TextBundle
import java.math.BigDecimal
import com.syvivex.b2b.prices.retailPriceUAH
import timber.log.Timber
import ua.com.evnotia.demo.R

class AddToCartViewStateProductType(private val exchangeRate: ExchangeRate) : AddToCartViewState {

    override val isProduct: Boolean
        get() = true

    override var productRef: String = ""
    override var account: UserAccount? = null
    override var oddments: Oddments? = null
    override var patternItemId: Long = 0
    override lateinit var action: AddToCartViewState.Action
    /**
     * Setting the product refreshes only the retail price; price and priceUAH change only when
     * calculatePrice runs.
     */
    override var product: Product? = null
        set(value) {
            field = value
            updateRetailPriceUAH()
        }
    private var brand: Brand? = null

    /**
     * When there is more than one policy, the list is kept sorted by packCount in descending
     * order, so firstOrNull returns the policy with the largest packCount.
     */
    private val _pricePolicies: MutableList<PricePolicy> = mutableListOf()

    /**
     * Holds the last value taken from the input, which is zero for empty or unparsable text.
     */
    override var quantity: BigDecimal = BigDecimal.ZERO

    private var _manualDiscount: BigDecimal
    private var _manualPrice: BigDecimal
    private var _manualPriceRef: String?

    private var isFirstAddition = true

    override val inputError = ObservableField<TextBundle>()
    override val nearestAliquotBottom = ObservableDouble()
    override val nearestAliquotTop = ObservableDouble()
    override val price: ObservableDouble = ObservableDouble()
    override val priceUAH: ObservableDouble = ObservableDouble()

    override val retailPriceUAH = ObservableDouble()

    override val cost = ObservableDouble()
    override val costUAH = ObservableDouble()

    init {
        _manualDiscount = BigDecimal.ZERO
        _manualPrice = BigDecimal.ZERO
        _manualPriceRef = null
    }

    /**
     * The Double goes through its string form, so 0.1 becomes exactly BigDecimal 0.1 rather than
     * its binary expansion; with no product the coefficient is 1.
     */
    override val coefficient get() = BigDecimal((product?.coefficient ?: 1.0).toString())

    override fun setBrand(brand: Brand?) {
        this.brand = brand
        updateRetailPriceUAH()
    }

    fun setError(obsField: ObservableField<TextBundle>, @StringRes errorResId: Int, errorArg: Any?) {
        obsField.set(TextBundle(errorResId, errorArg))
    }

    override fun setFirstAddition() {
        isFirstAddition = false
    }

    override fun setPricePolicies(value: List<PricePolicy>) {
        _pricePolicies.clear()
        _pricePolicies += value
        // Sorts descending, so packCounts 1, 10 and 50 end up in the order 50, 10, 1.
        if (_pricePolicies.size > 1) {
            _pricePolicies.sortWith { lhs, rhs -> compareValues(rhs.packCount, lhs.packCount) }
        }
        calculatePrice()
        updateRetailPriceUAH()

        onCountTextChanged(quantity.toString()) // need to check maximum quantity and error message by set policies
    }

    /**
     * A non-null manual price reference wins even when a manual price is also set, and a positive
     * manual price wins over the policies. Every branch needs both product and brand; otherwise
     * price and priceUAH keep their previous values.
     */
    fun calculatePrice() {
        updateRetailPriceUAH()
        val ref = _manualPriceRef
        if(ref != null) {
            // Only this branch checks for policies; it returns before any price is updated.
            if (_pricePolicies.isEmpty()) {
                Timber.d("Price policies was not set yet!")
                return
            }

            product?.let { product ->
                brand?.let { brand ->
                    product
                        .wholesaleManualPrice(
                            manualPriceRef = ref,
                            manualDiscount = _manualDiscount,
                            exchangeRate = exchangeRate)
                        .also { price.set(it.toDouble()) }

                    product
                        .wholesaleManualPriceUAH(account?.regionRetailPriceRef,
                            manualPriceRef = ref,
                            manualDiscount = _manualDiscount,
                            brandSearchResult = brand,
                            exchangeRate = exchangeRate)
                        .also { priceUAH.set(it.toDouble()) }
                }
            }
        } else if (_manualPrice > BigDecimal.ZERO) {
            // A manual price of zero or less falls through to the policy-based price.
            product?.let { product ->
                brand?.let { brand ->
                    product
                        .wholesaleManualPrice(
                            manualPrice = _manualPrice,
                            exchangeRate = exchangeRate)
                        .also { price.set(it.toDouble()) }

                    product
                        .wholesaleManualPriceUAH(
                            manualPrice = _manualPrice,
                            brandSearchResult = brand,
                            exchangeRate = exchangeRate)
                        .also { priceUAH.set(it.toDouble()) }
                }
            }
        } else {
            product?.let { product ->
                brand?.let { brand ->

                    val count = if (quantity.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ONE else quantity
                    // A zero quantity is priced as a count of 1, so a price shows before any
                    // quantity is entered.
                    _pricePolicies
                        .wholesalePrice(
                            count,
                            useCommonPolicyDiscount = brand.policyDiscountEnabled,
                            currency = product.currency,
                            exchangeRate = exchangeRate,
                            multiplyBySum = false)
                        .also { price.set(it.toDouble()) }

                    _pricePolicies
                        .wholesalePriceUAH(count,
                            currency = product.currency,
                            map = brand.wholesaleRates,
                            ignoreWholesaleRate = product.isIgnoreWholesaleRate,
                            policyDiscountEnabled = brand.policyDiscountEnabled,
                            exchangeRate = exchangeRate,
                            withQuantity = false)
                        .also { priceUAH.set(it.toDouble()) }
                }
            }
        }
    }

    override val manualDiscount: BigDecimal get() = _manualDiscount

    override val manualPrice: BigDecimal get() = _manualPrice

    override val manualPriceRef: String? get() = _manualPriceRef

    /**
     * Empty input clears the error, sets quantity to zero and stops. Bad number text sets a format
     * error. A negative value is stored but processed no further.
     */
    override fun onCountTextChanged(input: String) {
        val quantity: BigDecimal? = if (input.isEmpty()) {
            inputError.set(null)
            this.quantity = BigDecimal.ZERO
            null
        } else {
            try {
                this.quantity = BigDecimal(input)
                this.quantity
            } catch (nfe: NumberFormatException) {
                Timber.e(nfe)
                this.quantity = BigDecimal.ZERO
                setError(inputError, R.string.error_cart_wrong_number_format, null)
                null
            }
        }

        if (quantity == null || quantity < BigDecimal.ZERO) {
            return
        }

        // Without a product, the aliquot values, prices and costs stay as they were.
        val product = product ?: return

        this.quantity = quantity

        val coef = product.coefficient.asBigDecimal()
        Timber.d("${quantity}value: ")
        Timber.d("${coef}coefficient: ")
        // With quantity 10 and coefficient 5 the remainder is 0 and the input is accepted; with
        // quantity 7 it is 2 and the aliquot branch runs. A zero coefficient makes remainder throw
        // ArithmeticException.
        val aliquot = quantity.remainder(coef)
        Timber.d("${aliquot}aliquot: ")
        if (quantity.remainder(coef).isZero()) {
            nearestAliquotBottom.set(0.0)
            nearestAliquotTop.set(0.0)
            inputError.set(null)

            // Runs before the cost is computed, because the policy price depends on the quantity.
            calculatePrice()

            // Cost is quantity times unit price, so 10 × 2.5 = 25.
            cost.set(quantity.multiply(price.get().asBigDecimal()).toDouble())
            costUAH.set(quantity.multiply(priceUAH.get().asBigDecimal()).toDouble())

            // Missing oddments count as zero available.
            val maxAvailableQuantity: Double = oddments?.total ?: 0.0
            if (isFirstAddition) {
                inputError.set(null)
            } else if (quantity.isZero()) {
                setError(inputError, R.string.error_cart_zero, null)
            } else if (quantity > maxAvailableQuantity.asBigDecimal() && account?.allowNoOddmentsPurchase == false) {
                setError(inputError, R.string.error_cart_more_then_oddments, null)
            } else {
                inputError.set(null)
            }
        } else {
            // Stores the nearest valid multiples for the UI; price and cost are not recomputed for
            // an invalid quantity.
            nearestAliquotBottom.set(nearestAliquotBottom(quantity, product.coefficient))
            nearestAliquotTop.set(nearestAliquotTop(quantity, product.coefficient))

            setError(inputError, R.string.error_cart_wrong_aliquot, product.coefficient.asRoundedString())
        }
    }

    /**
     * Null discount or price become zero. If calculatePrice throws, both prices are set to zero.
     * The current quantity is then revalidated, which recalculates the price again when the
     * quantity is a valid multiple.
     */
    override fun onPriceRulesChanged(priceRef: String?,
                              manualDiscount: BigDecimal?,
                              manualPrice: BigDecimal?) {
        _manualPriceRef = priceRef
        _manualDiscount = manualDiscount ?: BigDecimal.ZERO
        _manualPrice = manualPrice ?: BigDecimal.ZERO

        try {
            calculatePrice()
        } catch (e: Exception) {
            Timber.e(e)
            price.set(BigDecimal.ZERO.toDouble())
            priceUAH.set(BigDecimal.ZERO.toDouble())
        }

        onCountTextChanged(quantity.toString())
    }

    /**
     * Expects a Bundle written by onSaveState; it restores the fields without recomputing any
     * prices.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            quantity = savedInstanceState.getSerializable(CART_COUNT_KEY) as BigDecimal
            _manualPriceRef = savedInstanceState.getString(KEY_MANUAL_PRICE_REF)
            _manualDiscount = savedInstanceState.getSerializable(KEY_MANUAL_DISCOUNT) as BigDecimal
            _manualPrice = savedInstanceState.getSerializable(KEY_MANUAL_PRICE) as BigDecimal
        }
    }

    override fun onSaveState(outState: Bundle?) {
        if (outState != null) {
            outState.putSerializable(CART_COUNT_KEY, quantity)
            outState.putString(KEY_MANUAL_PRICE_REF, _manualPriceRef)
            outState.putSerializable(KEY_MANUAL_DISCOUNT, _manualDiscount)
            outState.putSerializable(KEY_MANUAL_PRICE, _manualPrice)
        }
    }

    /**
     * Uses the first policy, which is the one with the largest packCount. Nothing happens until
     * policies, product and brand are all set.
     */
    fun updateRetailPriceUAH() {
        if (_pricePolicies.isEmpty()) {
            Timber.d("Price policies was not set yet!")
            return
        }

        product?.let { product ->
            brand?.let { brand ->
                _pricePolicies.firstOrNull()?.let {policy ->
                    product
                        .retailPriceUAH(brand, policy,
                            exchangeRate = exchangeRate)
                        .also { retailPriceUAH.set(it.toDouble()) }
                    Timber.d("${retailPriceUAH.get()}" + "Retail price: ")
                }
            }
        }
    }

    companion object {
        private const val CART_COUNT_KEY = "COUNT"
        private const val KEY_MANUAL_DISCOUNT = "KEY_MANUAL_DISCOUNT"
        private const val KEY_MANUAL_PRICE = "KEY_MANUAL_PRICE"
        private const val KEY_MANUAL_PRICE_REF = "KEY_MANUAL_PRICE_REF"
    }

}
