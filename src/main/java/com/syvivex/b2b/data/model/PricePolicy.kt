/*
 * Stores one price snapshot per product in the price_policy Room table: a wholesale price, a
 * second "bn" price, a retail price with its currency, discounts, supplier rates and an optional
 * complimentary offer. The companion builds rows three ways. filled reads a product's own price
 * list through a RecommendedPrice's type refs. empty makes an unavailable row that keeps only the
 * retail price. composition sums the policies of a set's items into one row. Each factory checks
 * the GOOD_LOOKING_PRICE_REF price, which can override the regional retail price, and composition
 * fills the Old fields so it can flag a sale.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.extensions.isNotZero
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.prices.retailUAH
import com.syvivex.b2b.prices.wholesale
import com.syvivex.b2b.prices.wholesaleBnUAH
import com.syvivex.b2b.prices.wholesaleUAH
import com.syvivex.b2b.prices.discount
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Columns mirror the constructor parameters, and Room generates internalId when it is left at 0,
 * so factory-built rows get their key on insert. The var fields ending in Old default to zero, and
 * among these factories only composition sets them. Every factory sets retailPriceOldCurrency
 * equal to retailPriceCurrency. sortedPrice is the converted retail price in filled, zero in empty
 * and the retail total in composition. The column behind clientOnly has an SQL default of 0, which
 * reads as false.
 */
@Keep
@Entity(tableName = "price_policy")
class PricePolicy(
    @PrimaryKey(autoGenerate = true) val internalId: Long = 0,
    val productRef: String,
    val isAvailable: Boolean,
    val isSale: Boolean,
    val packCount: Int,
    val unitName: String,
    val unitRef: String,
    val packingName: String,
    val nomenclatureRef: String?,
    val priceName: String?,
    val priceValue: BigDecimal,
    var priceValueOld: BigDecimal = BigDecimal(0),
    val discount: BigDecimal,
    var discountOld: BigDecimal = BigDecimal(0),
    val supRateUsd: BigDecimal,
    val supRateEur: BigDecimal,
    val bnPriceName: String?,
    val bnPriceValue: BigDecimal,
    var bnPriceValueOld: BigDecimal = BigDecimal(0),
    val bnDiscount: BigDecimal,
    val bnSupRateUsd: BigDecimal,
    val bnSupRateEur: BigDecimal,
    val retailPrice: BigDecimal,
    var retailPriceOld: BigDecimal = BigDecimal(0),
    val retailPriceCurrency: Currency,
    var retailPriceOldCurrency: Currency,
    val retailPriceRef: String,
    val complimentaryPolicy: ComplimentaryPolicy?,
    val sortedPrice: BigDecimal,
    var priceTypeRef: String?,
    var isDefective: Boolean = false,
    var currency: Currency,
    @ColumnInfo(defaultValue = 0.toString())var clientOnly: Boolean,
) {
    /**
     * filled and empty share one retail rule: a positive good-looking price wins and forces UAH,
     * otherwise the price under the regional ref is used, or zero if the product has none.
     * composition applies its override only after summing.
     */
    companion object {
        // Price type whose positive value replaces the regional retail price (always in UAH)
        const val GOOD_LOOKING_PRICE_REF = "625cffaf-0ebd-11eb-86e0-00155d049b47"

        /**
         * Turns a ComplementaryProduct into a ComplimentaryPolicy with a display line, and returns
         * null for null input so callers can pass an optional product straight through.
         */
        fun toPolicy(product: ComplementaryProduct?): ComplimentaryPolicy? {
            return if (product == null) {
                null
            } else {
                // The text is the formatted price, a space, the currency name, an optional
                // quantity part, then " - " and the description. For example, quantity 3 gives
                // "<price> <currency> x3 - <description>", and quantity 1 leaves out the x part.
                val text = StringBuilder()
                    .append(product.price.formatWholesalePriceUAH(false))                    .append(" ")
                    .append(product.currency.currencyName)
                    .apply {
                        // Only quantities above one get the suffix, and toInt drops the fraction,
                        // so a quantity of 2.7 prints as x2.
                        if (product.quantity > BigDecimal.ONE) {
                            append(" ")
                            append("x")
                            append(product.quantity.toInt())
                        }
                    }
                    .append(" - ")
                    .append(product.description)
                    .toString()
                // Besides the text, the policy keeps the raw price, currency and quantity for
                // later calculations.
                ComplimentaryPolicy(
                        text,
                        product.price,
                        product.currency,
                        product.quantity)
            }
        }

        /**
         * Packing overload that passes the packing's coefficient as packCount and its name as
         * packName. isAvailable is fixed to true, so only the price check in the main overload can
         * make the row unavailable.
         */
        fun filled(
            regionRetailPriceRef: String,
            product: Product,
            packing: Packing,
            unit: ProductUnit,
            price: RecommendedPrice,
            complementaryProduct: ComplementaryProduct?,
            rate: Map<Currency, BigDecimal>
        ): PricePolicy {
            return filled(
                regionRetailPriceRef,
                product,
                packing.coefficient,
                packing.name,
                unit,
                price,
                complementaryProduct,
                rate,
                true)
        }

        /**
         * Wholesale and bn values missing from product.prices become zero. rate must contain the
         * chosen retail currency, which is UAH when the override applies, or the !! below throws.
         */
        fun filled(
            regionRetailPriceRef: String,
            product: Product,
            packCount: Int,
            packName: String,
            unit: ProductUnit,
            price: RecommendedPrice,
            complementaryProduct: ComplementaryProduct?,
            rate: Map<Currency, BigDecimal>,
            isAvailable: Boolean = true
        ): PricePolicy {
            // Shadows the parameter so that the stored retailPriceRef can switch to
            // GOOD_LOOKING_PRICE_REF when that price applies.
            var regionRetailPriceRef = regionRetailPriceRef
            // Looks up the wholesale and bn prices by the RecommendedPrice's type refs in the
            // product's own price list. A missing entry gives zero and a null name.
            val wholesaleTypePrice = product.prices.find { p -> p.ref == price.priceTypeRef }
            val priceValue = wholesaleTypePrice?.value ?: BigDecimal(0)
            val bnTypePrice = product.prices.find { p -> p.ref == price.bnPriceTypeRef }
            val bnPriceValue = bnTypePrice?.value ?: BigDecimal(0)
            var retailCurrency = product.currency

            val goodLookingPrice = product.prices.find { p -> p.ref == GOOD_LOOKING_PRICE_REF }?.value
            var retailPrice: BigDecimal
            // A zero, negative or missing override price is ignored, and the regional price is
            // used instead.
            val hasGoodLookingPrice = (goodLookingPrice != null && goodLookingPrice > BigDecimal.ZERO)

            if (!hasGoodLookingPrice) {
                val regionalTypePrice = product.prices.find { p -> p.ref == regionRetailPriceRef }
                retailPrice = regionalTypePrice?.value ?: BigDecimal.ZERO
            } else {
                Timber.d("Good looking price on ${product.name}, with value -- ${goodLookingPrice}")
                // The override price is in UAH, so the retail currency switches whatever
                // product.currency is, while the row's currency field still takes
                // product.currency.
                retailCurrency = Currency.UAH
                retailPrice = goodLookingPrice!!
                regionRetailPriceRef = GOOD_LOOKING_PRICE_REF
            }

            // Converts the retail price with the rate for its currency. For example, retail 10 USD
            // with rate[USD] = 40 gives sortedPrice 400.
            val sortedPrice = retailPrice * rate[retailCurrency]!!
            // A row counts as available only when the caller allows it and both the wholesale and
            // retail prices are non-zero. For example, wholesale 100 with no regional retail price
            // yields an unavailable row.
            val hasPositivePrices = priceValue.isNotZero() && retailPrice.isNotZero()
            val isAvailable = if (isAvailable && hasPositivePrices) true else false


            // For a single product, isSale is false and the Old values stay at their zero
            // defaults.
            return PricePolicy(productRef = product.ref,
                isAvailable = isAvailable,
                isSale = false,
                packCount = packCount,
                unitName = unit.name,
                unitRef = unit.ref,
                packingName = packName,
                nomenclatureRef = price.nomenclatureRef,
                priceName = wholesaleTypePrice?.name,
                priceValue = priceValue,
                discount = price.discount,
                supRateUsd = price.supRateUsd,
                supRateEur = price.supRateEur,
                bnPriceName = bnTypePrice?.name,
                bnPriceValue = bnPriceValue,
                bnDiscount = price.bnDiscount,
                bnSupRateUsd = price.bnSupRateUsd,
                bnSupRateEur = price.bnSupRateEur,
                retailPrice = retailPrice,
                retailPriceCurrency = retailCurrency,
                retailPriceOldCurrency = retailCurrency,
                retailPriceRef = regionRetailPriceRef,
                complimentaryPolicy = toPolicy(complementaryProduct),
                sortedPrice = sortedPrice,
                priceTypeRef = price.priceTypeRef,
                currency = product.currency,
                clientOnly = false)
        }

        /**
         * Builds a placeholder row with isAvailable false and every wholesale, bn, discount and
         * supplier-rate value at zero, keeping only the retail price. Units come from the
         * product's basic unit, and sortedPrice is zero whatever the retail price is.
         */
        fun  empty(
            regionRetailPriceRef: String,
            product: Product,
            packCount: Int,
            packingName: String,
            complementaryProduct: ComplementaryProduct?,
            isDefective: Boolean
        ): PricePolicy {
            var retailPriceRef = regionRetailPriceRef

            // Uses the same override rule as filled: only a positive good-looking price replaces
            // the regional retail price, and it switches the currency to UAH and the ref to
            // GOOD_LOOKING_PRICE_REF.
            val goodLookingPrice = product.prices.find { p -> p.ref == GOOD_LOOKING_PRICE_REF }?.value
            val hasGoodLookingPrice = (goodLookingPrice != null &&
                    goodLookingPrice > BigDecimal.ZERO)

            var retailCurrency = product.currency
            val retailPrice: BigDecimal
            if (!hasGoodLookingPrice) {
                val regionalTypePrice = product.prices.find { p -> p.ref == regionRetailPriceRef }
                retailPrice = regionalTypePrice?.value ?: BigDecimal.ZERO
            } else {
                Timber.d("Good looking price on ${product.name}, with value -- ${goodLookingPrice}")

                retailCurrency = Currency.UAH
                retailPrice = goodLookingPrice!!
                retailPriceRef = GOOD_LOOKING_PRICE_REF
            }

            return PricePolicy(productRef = product.ref,
                isAvailable = false,
                isSale = false,
                packCount = packCount,
                unitName = product.basicUnitName,
                unitRef = product.basicUnitRef,
                packingName = packingName,
                nomenclatureRef = null,
                priceName = null,
                priceValue = BigDecimal(0),
                discount = BigDecimal(0),
                supRateUsd = BigDecimal(0),
                supRateEur = BigDecimal(0),
                bnPriceName = null,
                bnPriceValue = BigDecimal(0),
                bnDiscount = BigDecimal(0),
                bnSupRateUsd = BigDecimal(0),
                bnSupRateEur = BigDecimal(0),
                retailPrice = retailPrice,
                retailPriceCurrency = retailCurrency,
                retailPriceOldCurrency = retailCurrency,
                retailPriceRef = retailPriceRef,
                complimentaryPolicy = toPolicy(complementaryProduct),
                sortedPrice = BigDecimal.ZERO,
                priceTypeRef = null,
                isDefective = isDefective,
                currency = product.currency,
                clientOnly = false)
        }

        /**
         * Sums the prices of a set's items into one policy for the set product; each list entry
         * holds an item product, its policy and its brand. Quantities come from
         * product.setComposition, and price, when present, selects the wholesale and bn price
         * types from each item's price list. list must not be empty, because list.first() is read
         * below. The returned row has retail currency UAH, packCount 0 and an empty packing name.
         */
        fun composition(
            regionRetailPriceRef: String,
            product: Product,
            price: RecommendedPrice?,
            list: ArrayList<Triple<Product, PricePolicy, Brand>>,
            exchangeRate: ExchangeRate
        ): PricePolicy {
            var compositionRetailPrice = BigDecimal.ZERO
            // Unlike filled and empty, any non-zero good-looking price counts here. It is applied
            // after the loop, so it replaces only the retail total.
            val goodLookingPrice = product.prices.find { p -> p.ref == GOOD_LOOKING_PRICE_REF }?.value
            val hasGoodLookingPrice = (goodLookingPrice != null &&
                    goodLookingPrice.isNotZero())

            // Starts true and is cleared by any skipped or zero-priced item. The loop keeps going,
            // so the totals still sum the remaining items.
            var isAvailable = true
            val prices = ArrayList<Currency>(list.size)
            list.forEach { p -> prices.add(p.first.currency) }
            // True when every item shares one currency. With an empty list, all returns true and
            // the first() call below throws.
            val itemsHasEqualCurrencies = prices.all { prices.first() == it }
            val isUahCurrencyPrice = itemsHasEqualCurrencies &&
                    list.first().first.currency == product.currency

            // Wholesale totals stay in product.currency only when all items use that same
            // currency. For example, items in USD and EUR, or all items in USD under a EUR
            // product, give UAH and the UAH branch below.
            val currency = if (isUahCurrencyPrice) product.currency else Currency.UAH

            var compositionWholesalePrice = BigDecimal.ZERO
            var compositionWholesaleOldPrice = BigDecimal.ZERO
            var compositionBnPrice = BigDecimal.ZERO
            var compositionBnOldPrice = BigDecimal.ZERO

            var compositionRetailOldPrice = BigDecimal.ZERO

            // Each item adds its quantity-scaled discounted and undiscounted prices to the running
            // totals. Skipped items add nothing to any total.
            list.forEach {
                val itemProduct = it.first
                val itemPolicy = it.second
                val brand = it.third

                val itemCurrency = itemProduct.currency
                val hasRecommendedPrice = price != null
                // This item's composition entry supplies the quantity, purchase and retail prices
                // and the discounts. If the entry is missing or the item's policy is unavailable,
                // the whole set becomes unavailable.
                val composition = product.setComposition?.find { s -> s.productRef == itemProduct.ref }

                if (composition == null) {
                    Timber.d("${product.vendorCode}Not found composition items -- ")
                    isAvailable = false
                    return@forEach
                }

                if (!itemPolicy.isAvailable) {
                    Timber.d("${product.vendorCode}Composition with not available product -- ")
                    isAvailable = false
                    return@forEach
                }

                // Fixed prices from the composition entry win only if both purchase and retail are
                // non-zero. For example, purchase 50 and retail 80 make both the wholesale and bn
                // price 50 and the retail price 80.
                val compositionHasWholesalePrices = (composition.purchasePrice.isNotZero() &&
                        composition.retailPrice.isNotZero())
                // Without fixed prices, a RecommendedPrice picks the item's price by type ref,
                // giving zero if it is absent. Otherwise the item policy's stored value is used.
                val wholesalePrice =
                        if (compositionHasWholesalePrices) {
                            composition.purchasePrice
                        } else if (hasRecommendedPrice) {
                            itemProduct.prices.find { p -> p.ref == price?.priceTypeRef }?.value
                                    ?: BigDecimal.ZERO
                        } else {
                            itemPolicy.priceValue
                        }

                val bnPrice =
                        if (compositionHasWholesalePrices) {
                            composition.purchasePrice
                        } else if (hasRecommendedPrice) {
                            itemProduct.prices.find { p -> p.ref == price?.bnPriceTypeRef }?.value
                                    ?: BigDecimal.ZERO
                        } else {
                            itemPolicy.bnPriceValue
                        }

                val retailPrice =
                        if (!compositionHasWholesalePrices) {
                            itemProduct.prices.find { p -> p.ref == regionRetailPriceRef }?.value
                                    ?: BigDecimal.ZERO
                        } else {
                            composition.retailPrice
                        }

                // A non-zero discountPurchase applies to both the wholesale and bn prices.
                // Otherwise each takes the discount listed under the item policy's price name or
                // bn price name, defaulting to zero.
                val discount = if (composition.discountPurchase.isNotZero()) {
                    Timber.d("Found composition with discountPurchase, item -- ${itemProduct.vendorCode}, composition -- ${product.vendorCode}")
                    composition.discountPurchase
                } else {
                    composition.discountsTypes[itemPolicy.priceName] ?: BigDecimal.ZERO
                }

                val bnDiscount = if (composition.discountPurchase.isNotZero()) {
                    composition.discountPurchase
                } else {
                    composition.discountsTypes[itemPolicy.bnPriceName] ?: BigDecimal.ZERO
                }

                val retailDiscount = composition.discountRetail

                // This block only logs and does not change any value.
                if (composition.discountsTypes.isNotEmpty()) {
                    if (discount.isNotZero()) {
                        Timber.d("Found composition item with wholesale discount item -- ${itemProduct.vendorCode}, composition -- ${product.vendorCode}")
                    } else if (bnDiscount.isNotZero()) {
                        Timber.d("Found composition item with bn discount item -- ${itemProduct.vendorCode}, composition -- ${product.vendorCode}")
                    } else if (discount.isZero()) {
                        Timber.d("Wholesale discount not found on item -- ${itemProduct.vendorCode}, composition -- ${product.vendorCode}. But has some discountTypes. Need check. \n ${composition.discountsTypes} \n ${itemPolicy.priceName}")
                    } else if (bnDiscount.isZero()) {
                        Timber.d("Bn discount not found on item -- ${itemProduct.vendorCode}, composition -- ${product.vendorCode}. But has some discountTypes. Need check. \n ${composition.discountsTypes} \n ${itemPolicy.bnPriceName}")
                    }
                }


                // The retail discount applies only when the composition entry does not fix prices;
                // fixed retail prices are used as given.
                val retailPriceWithDiscount = if (compositionHasWholesalePrices) {
                    retailPrice
                } else {
                    if (retailDiscount.isNotZero()) {
                        Timber.d("${product.vendorCode}Found composition item with retail discount item -- ")
                        retailPrice.discount(retailDiscount)
                    } else {
                        retailPrice
                    }
                }

                val priceWithDiscount = wholesalePrice.discount(discount)
                val bnPriceWithDiscount = bnPrice.discount(bnDiscount)

                // Checks the discounted wholesale price and the undiscounted retail price, so a
                // discount that brings wholesale to zero marks the set unavailable.
                val hasPositivePrices = priceWithDiscount.isNotZero() && retailPrice.isNotZero()
                if (!hasPositivePrices) {
                    Timber.d("${product.vendorCode}Found composition item with zero price item -- ")
                    isAvailable = false
                }

                // The two calls take the same arguments except the price, one discounted and one
                // not, so the gap between the totals is the set's wholesale discount.
                if (currency == Currency.UAH) {
                    compositionWholesalePrice += wholesaleUAH(priceWithDiscount,
                            itemPolicy.supRateUsd, itemPolicy.supRateEur,
                            BigDecimal.ZERO,
                            itemCurrency,
                            brand.wholesaleRates,
                            product.isIgnoreWholesaleRate,
                            false,
                            exchangeRate,
                            complimentaryPolicy = null,
                            itemCurrencyExchange = false,
                            quantity = BigDecimal.valueOf(composition.quantity.toLong()))
                    compositionWholesaleOldPrice += wholesaleUAH(wholesalePrice,
                            itemPolicy.supRateUsd, itemPolicy.supRateEur,
                            BigDecimal.ZERO,
                            itemCurrency,
                            brand.wholesaleRates,
                            product.isIgnoreWholesaleRate,
                            false,
                            exchangeRate,
                            complimentaryPolicy = null,
                            itemCurrencyExchange = false,
                            quantity = BigDecimal.valueOf(composition.quantity.toLong()))
                } else {
                    // Items that all share product.currency are summed through wholesale, which is
                    // given no supplier rates or brand wholesale rates.
                    compositionWholesalePrice += wholesale(priceWithDiscount,
                            BigDecimal.ZERO,
                            false,
                            itemCurrency,
                            exchangeRate,
                            complimentaryPolicy = null,
                            isSuperAdmin = false,
                            quantity = BigDecimal.valueOf(composition.quantity.toLong()))
                    compositionWholesaleOldPrice += wholesale(wholesalePrice,
                            BigDecimal.ZERO,
                            false,
                            itemCurrency,
                            exchangeRate,
                            complimentaryPolicy = null,
                            isSuperAdmin = false,
                            quantity = BigDecimal.valueOf(composition.quantity.toLong()))
                }


                // Bn totals always go through wholesaleBnUAH, whichever branch the wholesale
                // totals took. They pass the item policy's bnDiscount and the brand's
                // bnMarkupPercent.
                compositionBnPrice += wholesaleBnUAH(bnPriceWithDiscount,
                        itemPolicy.bnSupRateUsd, itemPolicy.bnSupRateEur,
                        itemPolicy.bnDiscount,
                        brand.bnMarkupPercent,
                        itemCurrency,
                        brand.wholesaleRates,
                        product.isIgnoreWholesaleRate,
                        false,
                        exchangeRate,
                        complimentaryPolicy = null,
                        quantity = BigDecimal.valueOf(composition.quantity.toLong()))
                compositionBnOldPrice += wholesaleBnUAH(bnPrice,
                        itemPolicy.bnSupRateUsd, itemPolicy.bnSupRateEur,
                        itemPolicy.bnDiscount,
                        brand.bnMarkupPercent,
                        itemCurrency,
                        brand.wholesaleRates,
                        product.isIgnoreWholesaleRate,
                        false,
                        exchangeRate,
                        complimentaryPolicy = null,
                        quantity = BigDecimal.valueOf(composition.quantity.toLong()))

                // Retail totals go through retailUAH with the brand's retail rates, which matches
                // the UAH retail currency of the returned row.
                compositionRetailPrice += retailUAH(itemCurrency, exchangeRate, retailPriceWithDiscount,
                        quantity = BigDecimal.valueOf(composition.quantity.toLong()),
                        rates = brand.retailRates)
                compositionRetailOldPrice += retailUAH(itemCurrency, exchangeRate, retailPrice,
                        quantity = BigDecimal.valueOf(composition.quantity.toLong()),
                        rates = brand.retailRates)
            }

            // The retail ref stays regional unless the override applies.
            var retailPriceRef = regionRetailPriceRef
            if (hasGoodLookingPrice) {
                Timber.d("Good looking price on COMPOSITION ${product.vendorCode}, with value -- ${goodLookingPrice}")

                // The override replaces the summed retail price but not compositionRetailOldPrice.
                // So items summing to 1200 with an override of 999 make the set a sale.
                compositionRetailPrice = goodLookingPrice!!
                retailPriceRef = GOOD_LOOKING_PRICE_REF
            }

            // The set is on sale when any discounted total is below its undiscounted total.
            val isSale = (compositionWholesalePrice < compositionWholesaleOldPrice) ||
                    (compositionBnPrice < compositionBnOldPrice) ||
                    (compositionRetailPrice < compositionRetailOldPrice)

            // Item discounts are already folded into the totals, so the row's discount and
            // supplier-rate fields are zero, and sortedPrice equals the retail total.
            return PricePolicy(productRef = product.ref,
                    isAvailable = isAvailable,
                    isSale = isSale,
                    packCount = 0,
                    unitName = product.basicUnitName,
                    unitRef = product.basicUnitRef,
                    packingName = "",
                    nomenclatureRef = null,
                    priceName = null,
                    priceValue = compositionWholesalePrice,
                    priceValueOld = compositionWholesaleOldPrice,
                    discount = BigDecimal(0),
                    discountOld = BigDecimal(0),
                    supRateUsd = BigDecimal(0),
                    supRateEur = BigDecimal(0),
                    bnPriceName = null,
                    bnPriceValue = compositionBnPrice,
                    bnPriceValueOld = compositionBnOldPrice,
                    bnDiscount = BigDecimal(0),
                    bnSupRateUsd = BigDecimal(0),
                    bnSupRateEur = BigDecimal(0),
                    retailPrice = compositionRetailPrice,
                    retailPriceOld = compositionRetailOldPrice,
                    retailPriceCurrency = Currency.UAH,
                    retailPriceOldCurrency = Currency.UAH,
                    retailPriceRef = retailPriceRef,
                    complimentaryPolicy = null,
                    sortedPrice = compositionRetailPrice,
                    priceTypeRef = null,
                    currency = currency,
                    clientOnly = false)
        }
    }
}
