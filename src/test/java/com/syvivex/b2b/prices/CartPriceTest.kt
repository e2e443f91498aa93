/*
 * Checks cart and catalogue price arithmetic against an ExchangeRate rebuilt before each test with
 * USD at 40, EUR at 44, a 5 % wholesale and a 10 % retail markup. policy() builds one PricePolicy
 * tier and cartLine() a CartProductWithPolicies for 12 pieces with a price ref worth 7, a 10 %
 * manual discount and optional manual price, brand retail rates and cashless markup. Each expected
 * figure is traced in the comments and compared through assertPrice.
 */
package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.CartProduct
import com.syvivex.b2b.data.model.CartProductWithPolicies
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.preference.ExchangeRate
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartPriceTest {

    private lateinit var rate: ExchangeRate

    @Before
    fun setUp() {
        rate = ExchangeRate(RuntimeEnvironment.getApplication())
        rate.rate = mapOf(Currency.USD to BigDecimal(40), Currency.EUR to BigDecimal(44))
        rate.markupPercentageWholesale = BigDecimal(5)
        rate.markupPercentageRetail = BigDecimal(10)
    }

    /**
     * compareTo ignores scale, so 100.8 matches 100.80; the message shows both values when they
     * differ.
     */
    private fun assertPrice(expected: String, actual: BigDecimal) =
        assertEquals("$expected <> $actual", 0, BigDecimal(expected).compareTo(actual))

    /**
     * pack is the quantity at which the tier starts; every price defaults to zero so a test sets
     * only the one it checks.
     */
    private fun policy(pack: Int = 1, price: String = "0", bnPrice: String = "0", retail: String = "0",
                       retailOld: String = "0", retailOldCurrency: Currency = Currency.USD, available: Boolean = true) =
        PricePolicy(productRef = "p", isAvailable = available, isSale = false, packCount = pack, unitName = "pc",
            unitRef = "u", packingName = "", nomenclatureRef = null, priceName = null, priceValue = BigDecimal(price),
            discount = ZERO, supRateUsd = ZERO, supRateEur = ZERO, bnPriceName = null, bnPriceValue = BigDecimal(bnPrice),
            bnDiscount = ZERO, bnSupRateUsd = ZERO, bnSupRateEur = ZERO, retailPrice = BigDecimal(retail),
            retailPriceOld = BigDecimal(retailOld), retailPriceCurrency = Currency.USD,
            retailPriceOldCurrency = retailOldCurrency, retailPriceRef = "r", complimentaryPolicy = null,
            sortedPrice = ZERO, priceTypeRef = null, currency = Currency.USD, clientOnly = false)

    private fun cartLine(vararg policies: PricePolicy, type: String = "product", manualRef: String? = null,
                         manualPrice: String = "0", retailRates: Map<Currency, BigDecimal>? = null, bnMarkup: String = "0") =
        CartProductWithPolicies().apply {
            // BigDecimal(12) is the quantity the tiers and totals use, and BigDecimal(10) the
            // manual discount taken off the price ref's 7.
            product = CartProduct("p", 1L, "name", null, Currency.USD, 1.0, 0, "b", "c", "g", null, "pc", "u",
                listOf(Price("ref", "manual", BigDecimal(7))), listOf(), false, false, false, ZERO, ZERO, null, type,
                null, null, null, true, "client", BigDecimal(12), manualRef, BigDecimal(10), BigDecimal(manualPrice),
                true, null, 0.0, null, false, null, retailRates, BigDecimal(bnMarkup))
            this.policies = policies.toList()
        }

    /**
     * Passing a composition makes the product a set; without one it is a plain product.
     */
    private fun product(ref: String, currency: Currency = Currency.UAH, composition: List<CompositionProduct>? = null) =
        Product(ref, 1L, ref, null, currency, 1.0, 0, "b", null, "c", null, "g", "pc", "u", listOf(), listOf(),
            false, false, false, ZERO, ZERO, null, if (composition == null) "product" else "set", composition, null, null)

    /**
     * The brand's own USD retail rate of 41 is used for retail prices instead of the client rate
     * of 40.
     */
    private val brand = Brand("b", "brand", 0, 0, null, null, mapOf(Currency.USD to BigDecimal(41)), ZERO, true,
        certificates = null)

    @Test
    fun cartLineWholesaleTakesManualRefThenManualPriceThenTheTierItsQuantityReaches() {
        val tiers = arrayOf(policy(1, price = "10"), policy(10, price = "8"))
        // 12 reach the tier of 10: 8 plus 5 %, for 12 pieces or for one
        assertPrice("100.8", cartLine(*tiers).wholesalePrice(rate, true))
        assertPrice("8.4", cartLine(*tiers).wholesalePrice(rate, false))
        // A manual price of 5 replaces the tier and gets no markup: 5 × 12 = 60.
        assertPrice("60", cartLine(*tiers, manualPrice = "5").wholesalePrice(rate, true))
        // the price ref (7 less the manual discount 10 %) wins over the manual price
        assertPrice("75.6", cartLine(*tiers, manualRef = "ref", manualPrice = "5").wholesalePrice(rate, true))
    }

    @Test
    fun cashlessPriceFallsBackToTheWholesaleValueAndAddsTheProductMarkupOnce() {
        // 10 $ at 40, plus own 5 %, twelve of them, plus the product's cashless markup 10 %
        assertPrice("5544", cartLine(policy(bnPrice = "10"), bnMarkup = "10").wholesalePriceBnUAH(rate, null, true))
        // no cashless value: the wholesale value 12 $ is taken instead
        assertPrice("6652.8", cartLine(policy(price = "12"), bnMarkup = "10").wholesalePriceBnUAH(rate, null, true))
        // a set takes its first policy's cashless sum with the own markup only
        assertPrice("1050", cartLine(policy(bnPrice = "1000"), type = "set", bnMarkup = "10").wholesalePriceBnUAH(rate, null, false))
    }

    @Test
    fun retailPriceUsesTheTierTheBrandRetailRateAndTheOldCurrencyForTheOldPrice() {
        val line = cartLine(policy(1, retail = "20"), policy(10, retail = "15"), retailRates = brand.retailRates)
        // 15 $ at the brand rate 41, plus 10 % retail markup = 676.5 a piece
        assertPrice("676.5", line.retailPrice(rate, false))
        assertPrice("8118", line.retailPrice(rate, true))
        // the old price 25 € has no brand rate: client rate 44
        val sale = policy(retail = "18", retailOld = "25", retailOldCurrency = Currency.EUR)
        // 25 × 44 × 1.1 = 1210.
        assertPrice("1210", product("p").retailPriceUAH(brand, sale, rate, isOld = true))
        // The current price for two pieces: 18 × 41 × 1.1 = 811.8, × 2 = 1623.6.
        assertPrice("1623.6", product("p").retailPriceUAH(brand, sale, rate, BigDecimal(2)))
    }

    @Test
    fun salePercentIsHowFarTheCurrentPriceIsBelowThePriceBeforeTheSale() {
        // (120 − 90) / 120 = 25 %; with true the plain difference 120 − 90 = 30 comes back, and an
        // old price of zero gives 0 instead of a division.
        assertPrice("25", BigDecimal(90).getDifference(BigDecimal(120), false))
        assertPrice("30", BigDecimal(90).getDifference(BigDecimal(120), true))
        assertPrice("0", BigDecimal(90).getDifference(ZERO, false))
        // 9 $ now against 12 $ before, both at the brand retail rate
        assertPrice("25", policy(retail = "9", retailOld = "12").getRetailSalePercent(rate, brand))
    }

    @Test
    fun setPriceSumsItsItemsTimesTheirQuantityWithAndWithoutTheirDiscount() {
        // i1 is two pieces at 100 with a discount of 10 and retail 150; i2 is one piece at 50 with
        // retail 80.
        val items = listOf(CompositionProduct("i1", 2, BigDecimal(100), BigDecimal(10), BigDecimal(150)),
            CompositionProduct("i2", 1, BigDecimal(50), retailPrice = BigDecimal(80)))
        val set = product("s", composition = items)
        // Each item comes with its own product, a default policy and the brand; only i2's
        // availability varies.
        fun compose(secondAvailable: Boolean) = PricePolicy.composition("region", set, null, arrayListOf(
            Triple(product("i1"), policy(), brand), Triple(product("i2"), policy(available = secondAvailable), brand)), rate)
        val policy = compose(true)
        // 100 less 10 %, plus 5 %, twice; and 50 plus 5 %
        assertPrice("241.5", policy.priceValue)
        // Without the discount: 2 × 100 × 1.05 = 210, plus 50 × 1.05 = 52.5, gives 262.5; with it,
        // 189 + 52.5 = 241.5.
        assertPrice("262.5", policy.priceValueOld)
        // retail in UAH: (150 × 2 + 80) plus 10 %
        assertPrice("418", policy.retailPrice)
        assertTrue(policy.isSale && policy.isAvailable)
        // An unavailable i2 makes the whole set unavailable.
        assertEquals(false, compose(false).isAvailable)
    }
}
