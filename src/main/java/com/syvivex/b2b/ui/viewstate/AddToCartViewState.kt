/*
 * Declares the state of an add-to-cart screen. Arguments say which product or pattern item is
 * edited and by which action. A typed quantity is checked against the product's coefficient, and
 * prices, costs and input errors are exposed as observables for binding. isCoefficientInteger
 * treats a coefficient as whole when it is zero or has no fraction digits once trailing zeros are
 * stripped, so 3.00 counts as whole but 2.50 does not.
 */
package com.syvivex.b2b.ui.viewstate

import androidx.annotation.Keep
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.util.TextBundle
import java.math.BigDecimal

interface AddToCartViewState : ViewState {

    @Keep
    enum class Action {
        ADD_TO_CART,
        EDIT_CART_QUANTITY,
        EDIT_PATTERN_QUANTITY
    }

    // args
    var product: Product?
    var patternItemId: Long
    var productRef: String
    var action: Action

    // fields
    var account: UserAccount?
    var oddments: Oddments?

    val quantity: BigDecimal

    // states
    val inputError: ObservableField<TextBundle>

    // calculated
    val coefficient: BigDecimal
    /**
     * These hold the neighbouring multiples of the coefficient when the quantity is not one of its
     * multiples.
     */
    val nearestAliquotBottom: ObservableDouble
    val nearestAliquotTop: ObservableDouble
    val price: ObservableDouble
    val cost: ObservableDouble
    val costUAH: ObservableDouble
    val priceUAH: ObservableDouble
    val retailPriceUAH: ObservableDouble

    // price rules
    val manualPriceRef: String?
    val manualPrice: BigDecimal
    val manualDiscount: BigDecimal

    // values
    val isProduct: Boolean

    // validation
    val isCoefficientInteger: Boolean
        get() = (coefficient.signum() == 0) || (coefficient.scale() <= 0)
                || (coefficient.stripTrailingZeros().scale() <= 0)

    // modification
    fun setPricePolicies(pricePolicies: List<PricePolicy>)
    fun setBrand(brand: Brand?)
    fun setFirstAddition()

    // events
    fun onCountTextChanged(input: String)
    fun onPriceRulesChanged(manualPriceRef: String?, manualDiscount: BigDecimal?, manualPrice: BigDecimal?)
}
