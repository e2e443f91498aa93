/*
 * Builds catalogue rows for the DAO tests and writes them into an AppDatabase. product and policy
 * make rows with fixed defaults, where only the ref, brand, category, group, trade, grade, sort
 * and price fields can vary. putCatalog then inserts, on the worker, two brands, the products, one
 * index row and one stock row per product, and the policies. Tests make products first and pass
 * them to putCatalog, with their own policies when the default one per product is not wanted.
 */
package com.syvivex.b2b.data

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductIndex
import java.math.BigDecimal

/** Catalogue rows made for the tests, written the way a catalogue update writes them. */
fun product(ref: String, brand: String = "b1", category: String = "c1", group: String = "g1", trade: Int? = null, grade: Int? = null, sort: Int = 0) =
    Product(ref, ref.hashCode().toLong(), "Product $ref", null, Currency.UAH, 1.0, sort, brand, "fa1", category, null, group,
        "pcs", "u1", listOf(Price("pr", "base", BigDecimal.TEN)), emptyList(), false, false, false, BigDecimal.ZERO, BigDecimal.ZERO, trade, "product", null, null, null, grade = grade)

/**
 * The price text is parsed once and the same BigDecimal is used for price, bnPriceValue,
 * retailPrice and sortedPrice, so all four agree (default 10). Text that is not a number throws
 * NumberFormatException before any row is built.
 */
fun policy(productRef: String, price: String = "10", sale: Boolean = false, defective: Boolean = false) = BigDecimal(price).let {
    PricePolicy(0, productRef, true, sale, 0, "pcs", "u1", "pcs", null, null, it, discount = BigDecimal.ZERO, supRateUsd = BigDecimal.ONE,
        supRateEur = BigDecimal.ONE, bnPriceName = null, bnPriceValue = it, bnDiscount = BigDecimal.ZERO, bnSupRateUsd = BigDecimal.ONE,
        bnSupRateEur = BigDecimal.ONE, retailPrice = it, retailPriceCurrency = Currency.UAH, retailPriceOldCurrency = Currency.UAH,
        retailPriceRef = "r", complimentaryPolicy = null, sortedPrice = it, priceTypeRef = null, isDefective = defective,
        currency = Currency.UAH, clientOnly = false)
}

/**
 * By default each product gets policy(ref) at price 10. Passing emptyList() leaves the products
 * without a policy, and a policy whose ref is not among the products is still inserted. Brands b1
 * and b2 are inserted on every call.
 */
fun AppDatabase.putCatalog(vararg products: Product, policies: List<PricePolicy> = products.map { policy(it.ref) }, stock: Double = 5.0) = onWorker {
    productDao().insertBrands(arrayListOf(Brand("b1", "Brand one", 0, 1, null, null, null, BigDecimal.ZERO, false, certificates = null),
        Brand("b2", "Brand two", 1, 1, null, null, null, BigDecimal.ZERO, false, certificates = null)))
    productDao().insertProduct(products.toList())
    productDao().insertProductIndex(ArrayList(products.map { ProductIndex(it.ref, it.name.lowercase(), it.vendorCode.toString(), "") }))
    // Every product gets the same stock, both as the total and under key 1L in the map, in
    // warehouse w1 (5.0 unless given).
    productDao().insertOddments(products.map { Oddments(it.ref, 0, stock, mapOf(1L to stock), "w1", null) })
    pricePolicyDao().insertProductPrices(policies)
}
