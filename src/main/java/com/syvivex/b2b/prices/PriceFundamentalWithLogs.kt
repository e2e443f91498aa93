/*
 * Computes wholesale prices for single products, cart products, search results and lists of price
 * policies, and builds a logged UAH price breakdown. The entry points pick a price source in a
 * fixed order: a manual price reference, then a positive manual price, then the price policies.
 * The chosen price, discount, currency and flags are then handed to manualRefWholesale or
 * wholesale. When the quantity flag is set, the unit result is multiplied by the quantity.
 * wholesaleUAH runs separately and reports each conversion step through its logger callback.
 */
@file:JvmName("PriceFundamentalWithLogs")

package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ComplimentaryPolicy
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.data.model.isSingleProduct
import com.syvivex.b2b.data.preference.ExchangeRate

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

import timber.log.Timber

/**
 * Calculates the wholesale price of a single product from its manual price reference or its manual price.
 */
fun Product.wholesaleManualPrice(
    manualPriceRef: String? = null,
    manualPrice: BigDecimal = ZERO,
    manualDiscount: BigDecimal = ZERO,
    exchangeRate: ExchangeRate,
    quantity: BigDecimal = BigDecimal.ONE
): BigDecimal {
    // Only single products get a price; anything else logs and yields ZERO. A manual price
    // reference takes precedence over a manual price, which counts only when strictly positive, so
    // a zero or negative manual price falls through to ZERO.
    return if (isSingleProduct) {
        when {
            manualPriceRef != null -> {
                manualRefWholesale(
                    priceId = manualPriceRef,
                    manualDiscount = manualDiscount,
                    prices = prices,
                    currency = currency,
                    exchangeRate = exchangeRate,
                    quantity = quantity,
                )
            }
            // For example, a manual price of 12.50 and quantity 3 gives 37.50.
            manualPrice > ZERO -> manualPrice * quantity
            else -> {
                Timber.d("Wrong arguments or function call")
                ZERO
            }
        }
    } else {
        Timber.d("Wrong arguments or function call")
        ZERO
    }
}

/**
 * Calculates the wholesale price of a cart product considering its manual price or its price policies.
 */
fun ExtendedCartProduct.wholesalePrice(
    exchangeRate: ExchangeRate,
    multiplyBySum: Boolean
): BigDecimal {
    // With multiplyBySum false the manual branches return a unit price. The policy branch still
    // receives the real cart quantity, because that quantity chooses the policy tier;
    // multiplyBySum alone decides whether the result is multiplied.
    val qtyForCalculation = if (multiplyBySum) product().quantity else BigDecimal.ONE
    //single product
    return if (isSingleProduct()) {
        when {
            product().manualPriceRef != null -> {
                manualRefWholesale(
                    priceId = product().manualPriceRef!!,
                    manualDiscount = product().manualDiscount,
                    prices = product().prices,
                    currency = product().currency,
                    exchangeRate = exchangeRate,
                    quantity = qtyForCalculation,
                )
            }
            // As with wholesaleManualPrice, a manual price of zero is treated as absent, and
            // pricing falls through to the policies.
            product().manualPrice > ZERO -> product().manualPrice * qtyForCalculation
            else -> policies.wholesalePrice(
                quantity = product().quantity,
                useCommonPolicyDiscount = product().policyDiscountEnabled,
                currency = product().currency,
                exchangeRate = exchangeRate,
                multiplyBySum = multiplyBySum
            )
        }
    } else {
        // composition, display price
        val priceValue = policies.firstOrNull()?.priceValue
            ?: return ZERO
        // Compositions take only the first policy's priceValue, or ZERO when there are no
        // policies. They use no discount and no complimentary policy, and the product's defective
        // flag is passed as isSuperAdmin.
        wholesale(
            price = priceValue,
            discount = ZERO,
            isPermissionUseBnDiscount = false,
            currency = product().currency,
            exchangeRate = exchangeRate,
            complimentaryPolicy = null,
            quantity = qtyForCalculation,
            isSuperAdmin = product().isDefective
        )
    }
}

/**
 * Converts [price] to UAH, applies discount, markup and complimentary price and reports each step to [logger].
 */
fun wholesaleUAH(
    price: BigDecimal,
    supRateUsd: BigDecimal,
    supRateEur: BigDecimal,
    discount: BigDecimal,
    currency: Currency,
    brandFixedRates: Map<Currency, BigDecimal>?,
    policyDiscountEnabled: Boolean,
    exchangeRate: ExchangeRate,
    complimentaryPolicy: ComplimentaryPolicy?,
    logger: (String) -> Unit
): BigDecimal {
    // The rate is nullable because the rate map lookups may return nothing. A null rate is treated
    // as 1 further down, which leaves the price unconverted.
    var rate: BigDecimal? = BigDecimal.ONE
    var appliedDiscount = discount
    var resultUAH: BigDecimal = BigDecimal.ZERO
    val trace = buildString {
        appendLine()
        appendLine("Start price $price ")
        // The rate is chosen in priority order: the supplier USD or EUR rate when it matches the
        // currency and is positive, then a brand fixed rate for the currency, then the app
        // exchange rate. For example, a USD price with supRateUsd 0 and a brand USD rate uses the
        // brand rate.
        when {
            currency == Currency.USD && supRateUsd > BigDecimal.ZERO -> {
                rate = supRateUsd
                append("Get supRateUsd")
            }
            currency == Currency.EUR && supRateEur > BigDecimal.ZERO -> {
                rate = supRateEur
                append("Get supRateEur")
            }
            brandFixedRates?.containsKey(currency) == true -> {
                rate = brandFixedRates[currency]
                append("Get brand fixed rate")
            }
            else -> {
                rate = exchangeRate.rate[currency]
                append("Get rate from app")
            }
        }
        appendLine(" with value $rate ")
        // For example, a price of 10 at rate 40 gives a priceUAH of 400.
        val priceUAH = price * (rate ?: BigDecimal.ONE)
        appendLine("priceUAH $price * $rate = $priceUAH ")
        // The discount applies only when policy discounts are enabled; otherwise the trace records
        // 0.
        if (!policyDiscountEnabled) appliedDiscount = BigDecimal.ZERO
        appendLine("discountValue $appliedDiscount ")
        val markupValue = exchangeRate.markupPercentageWholesale
        appendLine("markupValue $markupValue ")
        val complimentaryPriceUAH = calculatePrice(
            complimentaryPolicy = complimentaryPolicy,
            currency = Currency.UAH,
            exchangeRate = exchangeRate
        )
        appendLine("complimentaryPrice $complimentaryPriceUAH ")
        resultUAH = priceUAH

        // Steps run in order: discount, then markup, then the complimentary amount is added. The
        // complimentary amount is therefore neither discounted nor marked up.
        resultUAH = discount(resultUAH, appliedDiscount)
        resultUAH = markup(resultUAH, markupValue)
        resultUAH += complimentaryPriceUAH
        resultUAH = resultUAH.multiply(BigDecimal.ONE)
        appendLine()
        appendLine("-- Result $resultUAH ")
    }
    // The logger gets the whole trace in one call, after the result is computed.
    logger.invoke(trace)
    return resultUAH
}

/**
 * Calculates the wholesale price of a search result, optionally using its old price and discount.
 */
fun SearchResult.wholesalePrice(
    exchangeRate: ExchangeRate,
    usePriceOld: Boolean
): BigDecimal {
    // Compositions keep the current discount even when usePriceOld is set, and never pass a
    // complimentary policy or the discount permission. Non-compositions switch both price and
    // discount to their old values.
    return if (isComposition()) {
        wholesale(
            price = if (usePriceOld) priceOld else price,
            discount = discount,
            isPermissionUseBnDiscount = false,
            currency = currency,
            exchangeRate = exchangeRate,
            complimentaryPolicy = null,
            isSuperAdmin = false
        )
    } else {
        wholesale(
            price = if (usePriceOld) priceOld else price,
            discount = if (usePriceOld) discountOld else discount,
            isPermissionUseBnDiscount = policyDiscountEnabled,
            currency = currency,
            exchangeRate = exchangeRate,
            complimentaryPolicy = complimentaryPolicy,
            isSuperAdmin = isDefectiveProduct()
        )
    }
}

/**
 * Calculates the wholesale price using the price policy suitable for [quantity].
 */
fun List<PricePolicy>.wholesalePrice(
    quantity: BigDecimal,
    useCommonPolicyDiscount: Boolean,
    currency: Currency,
    exchangeRate: ExchangeRate,
    multiplyBySum: Boolean,
): BigDecimal {
    // An empty list returns ZERO before any tier is selected, so the exception below applies only
    // to non-empty lists.
    if (isEmpty()) {
        Timber.d("Price policies was not set yet!")
        return ZERO
    }
    //get priceWithVat policy suitable for entered quantity
    var selectedPolicy: PricePolicy? = null
    // Policies are scanned from the largest packCount down, and the first one whose packCount does
    // not exceed the quantity is picked, which is the highest tier reached. For example, with pack
    // counts 1, 10 and 50, a quantity of 12 picks 10. The comparison converts the quantity to
    // Double.
    for (policy in sortedByDescending { it.packCount }) {
        if (quantity.toDouble() >= policy.packCount) {
            selectedPolicy = policy
            break
        }
    }
    // A quantity below every packCount throws instead of returning a price.
    selectedPolicy ?: throw IllegalArgumentException("Price policy for $quantity was not found")

    //calc wholesale price using all the data from one selected PricePolicy, without extrapolation
    var singleCalculatedPrice = wholesalePrice(
        selectedPolicy,
        useCommonPolicyDiscount,
        currency,
        exchangeRate,
        usePriceOld = false
    )
    // The per-unit policy price times the quantity gives the line total; otherwise the unit price
    // is returned.
    singleCalculatedPrice =
        if (multiplyBySum) singleCalculatedPrice * quantity else singleCalculatedPrice
    return singleCalculatedPrice
}

/**
 * Calculates the wholesale price from the data of one [PricePolicy].
 */
fun wholesalePrice(
    policy: PricePolicy,
    useCommonPolicyDiscount: Boolean,
    currency: Currency,
    exchangeRate: ExchangeRate,
    usePriceOld: Boolean
): BigDecimal =
    wholesale(
        price = if (usePriceOld) policy.priceValueOld else policy.priceValue,
        discount = if (usePriceOld) policy.discountOld else policy.discount,
        isPermissionUseBnDiscount = useCommonPolicyDiscount,
        currency = currency,
        exchangeRate = exchangeRate,
        complimentaryPolicy = policy.complimentaryPolicy,
        isSuperAdmin = policy.isDefective
    )
