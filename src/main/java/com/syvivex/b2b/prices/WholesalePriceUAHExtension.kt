/*
 * Computes wholesale prices in UAH for catalog products, cart items, single price policies,
 * composition sets and search results. Each entry point picks where the price comes from (a manual
 * price reference, a positive manual price, or the price policies) and hands the values to
 * wholesaleUAH, manualRefWholesaleUAH, manualPriceWholesaleUAH or wholesalePrice for the
 * conversion. Brand wholesale rates map a currency to a UAH rate and are used in place of the
 * common exchange rate unless the product ignores wholesale rates. The functions keep no shared
 * state, and the caller supplies the ExchangeRate on every call.
 */
package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.CartProductWithPolicies
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.data.model.isSingleProduct
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.isNotZero

import java.math.BigDecimal
import java.util.LinkedHashMap

import timber.log.Timber

/**
 * Only single products are priced here. A manual price reference wins over a manual price, and
 * when neither applies the result is zero.
 */
fun Product.wholesaleManualPriceUAH(
    preferredManualPriceRef: String? = null,
    manualPriceRef: String? = null,
    manualPrice: BigDecimal = BigDecimal.ZERO,
    manualDiscount: BigDecimal = BigDecimal.ZERO,
    brandSearchResult: Brand,
    exchangeRate: ExchangeRate,
    quantity: BigDecimal = BigDecimal.ONE
): BigDecimal {
    return if (isSingleProduct) {
        when {
            // Retail rates replace wholesale rates only when this reference equals the preferred
            // reference. The reference is known to be non-null here, so a null preferred reference
            // always selects wholesale rates.
            manualPriceRef != null -> {
                manualRefWholesaleUAH(
                    manualPriceRef,
                    manualDiscount,
                    prices,
                    // This price reference is always priced in UAH
                    if (manualPriceRef == "625cffaf-0ebd-11eb-86e0-00155d049b47") Currency.UAH else currency,
                    if (preferredManualPriceRef == manualPriceRef) brandSearchResult.retailRates else brandSearchResult.wholesaleRates,
                    isIgnoreWholesaleRate,
                    exchangeRate,
                    quantity
                )
            }
            // Only a strictly positive manual price is used, so zero or negative values fall
            // through to the zero result.
            manualPrice > BigDecimal.ZERO -> {
                manualPriceWholesaleUAH(
                    currency,
                    exchangeRate,
                    manualPrice,
                    quantity,
                    brandSearchResult.wholesaleRates,
                    isIgnoreWholesaleRate
                )
            }
            else -> {
                // The zero result looks the same as a real zero price, so callers cannot tell a
                // wrong call from a free item.
                Timber.d("Wrong arguments or function call")
                BigDecimal.ZERO
            }
        }
    } else {
        Timber.d("Wrong arguments or function call")
        BigDecimal.ZERO
    }
}

/**
 * withQuantity decides whether the result covers the whole cart quantity or one unit.
 */
fun ExtendedCartProduct.wholesalePriceUAH(
    exchangeRate: ExchangeRate,
    preferredManualPriceRef: String?,
    withQuantity: Boolean
): BigDecimal {
    // For example, a cart quantity of 3 gives a total for three units when withQuantity is true,
    // and a price for one unit when it is false.
    val quantity = if (withQuantity) product().quantity else BigDecimal.ONE
    // Products that are neither single nor defective are priced from the first policy only, with
    // no discount and no complimentary policy. An empty policy list gives zero.
    if (!this.isSingleProduct() && !isDefective()) {
        val policy = policies.firstOrNull() ?: return BigDecimal.ZERO
        return wholesaleUAH(
            price = policy.priceValue,
            supRateUsd = policy.supRateUsd,
            supRateEur = policy.supRateEur,
            discount = BigDecimal.ZERO,
            currency = policy.currency,
            rates = product().wholesaleRates,
            isSuperAdmin = product().isIgnoreWholesaleRate,
            isPermissionUseBnDiscount = false,
            exchangeRate = exchangeRate,
            complimentaryPolicy = null,
            quantity = quantity,
            itemCurrencyExchange = false
        )
    } else {
        // Single or defective products follow the same precedence as wholesaleManualPriceUAH:
        // manual reference, then positive manual price, then the policy list.
        return when {
            product().manualPriceRef != null -> {
                manualRefWholesaleUAH(
                    priceId = product().manualPriceRef!!,
                    manualDiscount = product().manualDiscount,
                    prices = product().prices,
                    currency = if (product().manualPriceRef == "625cffaf-0ebd-11eb-86e0-00155d049b47") Currency.UAH else product().currency,
                    rates = if (preferredManualPriceRef == product().manualPriceRef) product().retailRates else product().wholesaleRates,
                    isSuperAdmin = product().isIgnoreWholesaleRate,
                    exchangeRate = exchangeRate,
                    quantity = quantity
                )
            }
            product().manualPrice > BigDecimal.ZERO -> {
                manualPriceWholesaleUAH(
                    currency = product().currency,
                    exchangeRate = exchangeRate,
                    manualPrice = product().manualPrice,
                    quantity = quantity,
                    rates = product().wholesaleRates,
                    isSuperAdmin = product().isIgnoreWholesaleRate
                )
            }
            else -> {
                // withQuantity is also passed on here as multiplyBySum, so the policy list decides
                // for itself whether to sum over the quantity.
                policies.wholesalePriceUAH(
                    quantity = quantity,
                    currency = product().currency,
                    map = product().wholesaleRates,
                    ignoreWholesaleRate = product().isIgnoreWholesaleRate,
                    policyDiscountEnabled = product().policyDiscountEnabled,
                    exchangeRate = exchangeRate,
                    withQuantity = withQuantity
                )
            }
        }
    }
}

/**
 * isOld switches the price and the discount to their old values together. The policy's own
 * isDefective flag drives itemCurrencyExchange.
 */
fun PricePolicy.wholesalePriceUAH(
    currency: Currency,
    map: Map<Currency, BigDecimal>?,
    policyDiscountEnabled: Boolean,
    ignoreWholesaleRate: Boolean,
    rate: ExchangeRate,
    quantity: BigDecimal = BigDecimal.ONE,
    isOld: Boolean = false
): BigDecimal {
    return wholesaleUAH(
        price = if (isOld) this.priceValueOld else this.priceValue,
        supRateUsd = this.supRateUsd,
        supRateEur = this.supRateEur,
        discount = if (isOld) this.discountOld else this.discount,
        currency = currency,
        rates = map,
        isSuperAdmin = ignoreWholesaleRate,
        isPermissionUseBnDiscount = policyDiscountEnabled,
        exchangeRate = rate,
        complimentaryPolicy = this.complimentaryPolicy,
        quantity = quantity,
        itemCurrencyExchange = this.isDefective
    )
}

/**
 * Builds one entry per composition component, keyed by productRef, in the order of setComposition.
 * A component missing its brand, policy or currency is silently left out, and a repeated
 * productRef keeps the last value.
 */
fun CartProductWithPolicies.wholesalePriceUAHCompositionMap(exchangeRate: ExchangeRate): LinkedHashMap<String, BigDecimal> {
    val quantity = this.product().quantity
    val map = LinkedHashMap<String, BigDecimal>()
    // A null setComposition returns an empty map. Each component's price is the policy price, or
    // its purchase price when the policy price is zero, reduced by the discount stored under the
    // policy's priceName. wholesaleUAH therefore receives a zero discount. The component quantity
    // goes into wholesaleUAH and the result is scaled by the set's cart quantity. For example, 2
    // units per set and 3 sets in the cart give the cost of 2 units times 3.
    this.product().setComposition?.forEach { product ->
        this.compositionBrands[product.productRef]?.let { brand ->
            this.compositionPolicies[product.productRef]?.let { policy ->
                this.compositionCurrency[product.productRef]?.let { currency ->
                    map[product.productRef] = wholesaleUAH(
                        price = discount(
                            value = if (policy.priceValue.isNotZero()) policy.priceValue else product.purchasePrice,
                            discount = product.discountsTypes[policy.priceName] ?: BigDecimal.ZERO
                        ),
                        supRateUsd = policy.supRateUsd,
                        supRateEur = policy.supRateEur,
                        discount = BigDecimal.ZERO,
                        currency = currency,
                        rates = brand.wholesaleRates,
                        isSuperAdmin = this.product().isIgnoreWholesaleRate,
                        isPermissionUseBnDiscount = false,
                        exchangeRate = exchangeRate,
                        complimentaryPolicy = null,
                        quantity = product.quantity.toBigDecimal(),
                        itemCurrencyExchange = false
                    ) * quantity
                }
            }
        }
    }
    return map
}

/**
 * isOld selects the old price in both branches.
 */
fun SearchResult.wholesalePriceUAH(exchangeRate: ExchangeRate, isOld: Boolean): BigDecimal {
    return when {
        // Compositions keep the current discount even when isOld is set. They also get no policy
        // discount, no complimentary policy and no defective currency handling.
        isComposition() -> {
            wholesaleUAH(
                if (isOld) this.priceOld else this.price,
                this.supRateUsd,
                this.supRateEur,
                this.discount,
                this.currency,
                this.brandWholesaleRates,
                this.isIgnoreWholesaleRate,
                false,
                exchangeRate,
                null,
                itemCurrencyExchange = false
            )
        }
        else -> {
            // Other items use the old discount together with the old price, and take policy
            // discount permission, complimentary policy and defective status from the search
            // result.
            wholesaleUAH(
                price = if (isOld) this.priceOld else this.price,
                supRateUsd = this.supRateUsd,
                supRateEur = this.supRateEur,
                discount = if (isOld) this.discountOld else this.discount,
                currency = this.currency,
                rates = this.brandWholesaleRates,
                isSuperAdmin = this.isIgnoreWholesaleRate,
                isPermissionUseBnDiscount = this.policyDiscountEnabled,
                exchangeRate = exchangeRate,
                complimentaryPolicy = this.complimentaryPolicy,
                itemCurrencyExchange = isDefectiveProduct()
            )
        }
    }
}

/**
 * Prices the policy list in its own currency and then converts the result to UAH with one rate.
 */
fun List<PricePolicy>.wholesalePriceUAH(
    quantity: BigDecimal,
    currency: Currency,
    map: Map<Currency, BigDecimal>?,
    ignoreWholesaleRate: Boolean,
    policyDiscountEnabled: Boolean,
    exchangeRate: ExchangeRate,
    withQuantity: Boolean
): BigDecimal {
    // The brand rate is used only when it is not ignored and the map has the currency. For
    // example, with a map of {USD: 41} a USD price uses 41, while a EUR price falls back to
    // exchangeRate.rate[EUR].
    val rate = if (!ignoreWholesaleRate && map != null && map.containsKey(currency)) {
        map[currency] ?: error(currency.currencyName + "Failed to get brand wholesale rate for ")
    } else {
        exchangeRate.rate[currency]
    }
    // The policy-currency amount from wholesalePrice is multiplied by the chosen rate, so the same
    // rate applies to the whole sum.
    return wholesalePrice(
        quantity = quantity,
        useCommonPolicyDiscount = policyDiscountEnabled,
        currency = currency,
        exchangeRate = exchangeRate,
        multiplyBySum = withQuantity
    ).multiply(rate)
}
