/*
 * Derives bn wholesale prices in UAH for a cart line, a search result and one price policy. For
 * single or defective cart lines the price comes from a manual price ref, else a positive manual
 * price, else the first policy, and the product's bnMarkupPercent is added last. Other cart lines
 * and compositions take a bn price with the wholesale markup only. The remaining search results
 * and the policy form pass the chosen price to wholesaleBnUAH.
 */
package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.data.model.isSingleProduct
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.isZero
import java.math.BigDecimal
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO

/**
 * retailRef only decides which rates a manual price ref is converted with.
 */
fun ExtendedCartProduct.wholesalePriceBnUAH(
        exchangeRate: ExchangeRate,
        retailRef: String?,
        withQuantity: Boolean
) : BigDecimal {
    val product = this
    // Without quantity the result is a per-unit price.
    val quantity = if (withQuantity) {
        product.product().quantity
    } else
        BigDecimal.ONE
    // Other products take the first policy's bnPriceValue with the wholesale markup, times
    // quantity. No policy yields ZERO.
    return if (product.isSingleProduct() ||
        product.isDefective()
    ) {
        // Priority is manualPriceRef, then a positive manualPrice, then the first policy.
        // If none applies the result is ZERO.
        val wholesalePrice = when {
           // A set manualPriceRef wins even over a manual price. One fixed ref is always converted
           // as UAH; any other ref uses the product currency. Retail rates apply only when
           // manualPriceRef equals retailRef, so a null retailRef always means wholesale rates.
           product.product().manualPriceRef != null -> {
                  manualRefWholesaleUAH(
                    product.product().manualPriceRef!!,
                                 product.product().manualDiscount,
                                 product.product().prices,
                                 if (product.product().manualPriceRef == "625cffaf-0ebd-11eb-86e0-00155d049b47")
                                     Currency.UAH
                                 else
                                     product.product().currency,
                                 if (product.product().manualPriceRef == retailRef)
                                     product.product().retailRates
                                 else
                                     product.product().wholesaleRates,
                                 product.product().isIgnoreWholesaleRate,
                                 exchangeRate,
                                 quantity
                  )
            }
            // A zero or negative manualPrice falls through to the first policy; a positive one is
            // converted with the product currency and wholesale rates.
            product.product().manualPrice > ZERO -> {
                  manualPriceWholesaleUAH(
                     product.product().currency,
                     exchangeRate,
                     product.product().manualPrice,
                     quantity,
                     product.product().wholesaleRates,
                     product.product().isIgnoreWholesaleRate
                  )
            }
            else -> {
                   // ZERO is passed as bnMarkupPercent because the product's own
                   // bnMarkupPercent is added once below.
                   product.policies.firstOrNull()?.let { pricePolicy ->
                       wholesaleBnPriceUAH(
                         pricePolicy,
                         product.product().currency,
                         product.product().wholesaleRates,
                         product.product().isIgnoreWholesaleRate,
                         product.product().policyDiscountEnabled,
                         exchangeRate,
                         quantity,
                         ZERO
                      )
                   }
            }

        } ?: ZERO
        // Adds bnMarkupPercent as a percentage, e.g. 200 with 15 gives 200 + 200 * 0.15 =
        // 230. Dividing by 100 always terminates, so divide() without a scale can't throw
        // here.
        wholesalePrice.add(wholesalePrice.multiply(product.product().bnMarkupPercent.divide(BigDecimal(100))))
    }  else {
        // Example: bnPriceValue 200 with markupPercentageWholesale 10 and quantity 3 gives 200 ×
        // 110 / 100 = 220, times 3 = 660. The product's own bnMarkupPercent is not applied on this
        // path.
        product.policies.firstOrNull()?.let {
               it.bnPriceValue.markup(exchangeRate.markupPercentageWholesale).multiply(quantity)

        } ?: ZERO
    }
}

/**
 * oldPrice asks for the price before the sale. Compositions take bnPrice or bnPriceOld with the
 * wholesale markup only, with no rates and no bnMarkupPercent.
 */
fun SearchResult.wholesaleBnPriceUAH(exchangeRate: ExchangeRate, oldPrice: Boolean = false) = when {
    // isComposition is checked first, so a composition that is also defective takes this
    // branch.
    isComposition() -> {
        if (oldPrice) {
            bnPriceOld.markup(exchangeRate.markupPercentageWholesale)
        } else {
            bnPrice.markup(exchangeRate.markupPercentageWholesale)
        }
    }
    isDefectiveProduct() -> {
        // The base is bnPrice, or price when bnPrice is zero, and it is computed the same way
        // whether the old or the current price is asked for.
        var wholesaleBnPrices = wholesaleBnUAH(
                if (bnPrice.isZero()) price else bnPrice, bnSupRateUsd, bnSupRateEur, bnDiscount, bnMarkupPercent,
                currency, brandWholesaleRates, isIgnoreWholesaleRate, policyDiscountEnabled, exchangeRate,
                complimentaryPolicy = complimentaryPolicy
        )
        // For defective items the old price is derived by applying discount to the
        // computed price, not read from bnPriceOld.
        if (oldPrice) {
            // Example: a computed 180 with discount 10 gives an old price of 180 × 110 / 100 =
            // 198.
            wholesaleBnPrices = wholesaleBnPrices.markup(discount)
        }
        wholesaleBnPrices
    }
    else -> {
        // A zero bn price, current or old, falls back to the current wholesale price, so a zero
        // bnPriceOld gives price rather than zero.
        val price = if (oldPrice) {
            bnPriceOld
        } else {
            bnPrice
        }

        wholesaleBnUAH(
                if (price.isZero()) this.price else price, bnSupRateUsd, bnSupRateEur, bnDiscount, bnMarkupPercent,
                currency, brandWholesaleRates, isIgnoreWholesaleRate, policyDiscountEnabled, exchangeRate,
                complimentaryPolicy
        )
    }
}

/**
 * quantity defaults to one unit and isOldPrice to the current price. bnMarkupPercent has no
 * default, and the cart line passes ZERO. The policy's complimentary policy is passed along.
 */
fun wholesaleBnPriceUAH(pricePolicy: PricePolicy, currency: Currency, brandRates: Map<Currency, BigDecimal>?, ignoreWholesaleRate: Boolean,
                        isPolicyDiscount: Boolean, exchangeRate: ExchangeRate, quantity: BigDecimal = ONE,
                        bnMarkupPercent: BigDecimal, isOldPrice: Boolean = false): BigDecimal {
    val price = if (isOldPrice) {
        pricePolicy.bnPriceValueOld
    } else {
        pricePolicy.bnPriceValue
    }

    // ignoreWholesaleRate goes in as isSuperAdmin, and isPolicyDiscount as
    // isPermissionUseBnSupRate.
    return wholesaleBnUAH(
            price = if (price.isZero()) {
                // With no bn price, a defective policy's old price is priceValue marked up by its
                // discount (100 with 10 gives 110); every other case takes priceValue as it is.
                if (pricePolicy.isDefective) {
                    if (isOldPrice)
                        pricePolicy.priceValue.markup(pricePolicy.discount)
                    else pricePolicy.priceValue
                } else {
                    pricePolicy.priceValue
                }
            } else {
                price
            },
            bnSupRateUsd = pricePolicy.bnSupRateUsd,
            bnSupRateEur = pricePolicy.bnSupRateEur,
            bnDiscount = pricePolicy.bnDiscount,
            bnMarkupPercent = bnMarkupPercent,
            currency = currency,
            rates = brandRates,
            isSuperAdmin = ignoreWholesaleRate,
            isPermissionUseBnSupRate = isPolicyDiscount,
            exchangeRate = exchangeRate,
            complimentaryPolicy = pricePolicy.complimentaryPolicy,
            quantity = quantity
    )
}
