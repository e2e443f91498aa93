/*
 * Implements the add-to-cart state for a composition entry, whose prices come from a search result
 * rather than from the product. Typed text runs through onCountTextChanged, which parses the
 * quantity and checks that it is a multiple of the product coefficient. When it is, the method
 * refreshes prices from _compositionSearchResult and sets cost as quantity times price. It then
 * picks an error from stock, zero and first-addition rules. onPriceRulesChanged reruns that path,
 * and only the quantity survives a save and restore through the bundle.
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
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.asBigDecimal
import com.syvivex.b2b.extensions.asRoundedString
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.extensions.nearestAliquotBottom
import com.syvivex.b2b.extensions.nearestAliquotTop
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.retailPriceUAH
import com.syvivex.b2b.prices.wholesalePriceUAH
import com.syvivex.b2b.util.TextBundle
import java.math.BigDecimal
import timber.log.Timber
import ua.com.evnotia.demo.R

/**
 * The exchange rate is passed to every price conversion done in calculatePrice.
 */
class AddToCartViewStateCompositionType(val exchangeRate: ExchangeRate)
    : AddToCartViewState {

    // params
    override var patternItemId: Long = 0
    override var productRef: String = ""
    override var quantity: BigDecimal = BigDecimal.ZERO

    override lateinit var action: AddToCartViewState.Action
    override var product: Product? = null
        set(value) {
            field = value
            // Setting a product recomputes prices, but calculatePrice reads only
            // _compositionSearchResult, so prices stay unchanged while that is null.
            calculatePrice()
        }
    override var account: UserAccount? = null
    override var oddments: Oddments? = null

    private lateinit var pricePolicies: List<PricePolicy>

    // field
    var _compositionSearchResult: SearchResult? = null

    // state
    var isFirstAddition = true

    override val inputError = ObservableField<TextBundle>()

    // calculated
    override val nearestAliquotBottom = ObservableDouble()
    override val nearestAliquotTop = ObservableDouble()
    override val price = ObservableDouble()
    override val cost = ObservableDouble()
    override val costUAH = ObservableDouble()
    override val priceUAH = ObservableDouble()
    override val retailPriceUAH = ObservableDouble()

    // price rules
    override val manualPriceRef: String? = null
    override val manualPrice: BigDecimal = BigDecimal.ZERO
    override val manualDiscount: BigDecimal = BigDecimal.ZERO

    // values
    override val coefficient: BigDecimal
        get() = BigDecimal((product?.coefficient ?: 1.0).toString())
    /**
     * This is a fixed false value for this composition state.
     */
    override val isProduct: Boolean = false

    override fun setPricePolicies(pricePolicies: List<PricePolicy>) {
        this.pricePolicies = pricePolicies
    }

    override fun setBrand(brand: Brand?) {
        calculatePrice()
    }

    override fun setFirstAddition() {
        isFirstAddition = false
    }

    override fun onCountTextChanged(input: String) {
        val value = when {
            // A parse failure resets quantity to zero and shows a format error, while empty input
            // clears the error and resets quantity.
            input.isNotEmpty() -> try {
                BigDecimal(input).also {
                    quantity = it
                }
            } catch (e: NumberFormatException) {
                Timber.e(e)
                quantity = BigDecimal.ZERO
                setError(inputError, R.string.error_cart_wrong_number_format, null)
                null
            }
            else -> {
                inputError.set(null)
                quantity = BigDecimal.ZERO
                null
            }
        }

        // An unparsable or empty entry returns here. A negative number also returns here, but it
        // has already been stored in quantity by the also block, and errors and prices are left as
        // they were.
        if (value == null || value < BigDecimal.ZERO) return

        product?.let {
            quantity = value

            val coefficient = it.coefficient.asBigDecimal()
            Timber.d("value: $value")
            Timber.d("coefficient: $coefficient")
            // For example, value 6 with coefficient 3 gives a remainder of 0 and passes, while 7
            // gives 1 and goes to the aliquot error branch.
            val aliquot: BigDecimal = value.remainder(coefficient)
            Timber.d("aliquot: $aliquot")

            if (aliquot.isZero()) {
                nearestAliquotBottom.set(.0)
                nearestAliquotTop.set(.0)
                inputError.set(null)

                // Prices are refreshed before cost is derived, so with value 6 and price 2.5 the
                // cost is set to 15.0.
                calculatePrice()
                cost.set(value.multiply(price.get().asBigDecimal()).toDouble())
                costUAH.set(value.multiply(priceUAH.get().asBigDecimal()).toDouble())

                // Missing oddments count as zero units in stock.
                val inStockValue = oddments?.total ?: .0

                when {
                    // The first addition never shows an error, even for a zero quantity or one
                    // above stock.
                    isFirstAddition -> inputError.set(null)
                    value.isZero() -> setError(inputError, R.string.error_cart_zero, null)
                    // Exceeding stock is allowed when the account is null or its flag is not
                    // false, and only an explicit false produces the oddments error.
                    value > inStockValue.asBigDecimal() -> if (account?.allowNoOddmentsPurchase != false) {
                        inputError.set(null)
                    } else setError(inputError, R.string.error_cart_more_then_oddments, null)
                    else -> inputError.set(null)
                }
            } else {
                // The coefficient, rounded to a string, becomes the argument of the error text.
                nearestAliquotBottom.set(nearestAliquotBottom(value, it.coefficient))
                nearestAliquotTop.set(nearestAliquotTop(value, it.coefficient))
                setError(inputError, R.string.error_cart_wrong_aliquot,
                        it.coefficient.asRoundedString())
            }
        }
    }

    override fun onPriceRulesChanged(
            manualPriceRef: String?,
            manualDiscount: BigDecimal?,
            manualPrice: BigDecimal?
    ) {
        calculatePrice()
        // Reparsing the stored quantity recomputes cost and the error with the refreshed prices.
        // This also runs the rules that are skipped on first addition.
        onCountTextChanged(quantity.toString())
    }

    fun calculatePrice() {
        _compositionSearchResult?.let {
            // A missing converted price falls back to zero rather than leaving the observable
            // stale.
            val retailPrice = it.retailPriceUAH(exchangeRate, false) ?: BigDecimal.ZERO
            retailPriceUAH.set(retailPrice.toDouble())

            val price = it.wholesalePrice(exchangeRate, false) ?: BigDecimal.ZERO
            val priceUAH = it.wholesalePriceUAH(exchangeRate, false) ?: BigDecimal.ZERO

            this.price.set(price.toDouble())
            this.priceUAH.set(priceUAH.toDouble())
        }
    }

    override fun onRestoreState(bundle: Bundle?) {
        // Only the quantity is restored. The observables are not recomputed until
        // onCountTextChanged or calculatePrice runs again.
        bundle?.let { quantity = it.getSerializable("COUNT") as BigDecimal }
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.putSerializable("COUNT", quantity)
    }

    /**
     * The optional argument is stored with the string resource, to be formatted when the text is
     * resolved.
     */
    fun setError(field: ObservableField<TextBundle>, @StringRes resId: Int, arg: Any?) {
        field.set(TextBundle(resId, arg))
    }
}
