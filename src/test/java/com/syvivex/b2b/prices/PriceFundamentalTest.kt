/*
 * Checks the pricing functions of this package against figures worked by hand, step by step
 * through discount, markup, exchange rate and complimentary items. setUp builds a new ExchangeRate
 * before each test: client rates of 40 per USD and 44 per EUR, a 5 % wholesale markup and a 10 %
 * retail markup. Several tests pass a brand rate map with USD at 41, which is preferred over the
 * client rate in the cases traced below. Robolectric supplies the application context the
 * ExchangeRate is built from.
 */
package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ComplimentaryPolicy
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.preference.ExchangeRate
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceFundamentalTest {

    private lateinit var rate: ExchangeRate

    @Before
    fun setUp() {
        rate = ExchangeRate(RuntimeEnvironment.getApplication())
        rate.rate = mapOf(Currency.USD to BigDecimal(40), Currency.EUR to BigDecimal(44))
        rate.markupPercentageWholesale = BigDecimal(5)
        rate.markupPercentageRetail = BigDecimal(10)
    }

    /**
     * Compares with compareTo rather than equals, because BigDecimal.equals also compares scale,
     * so 254.10 and 254.1 would not be equal.
     */
    private fun assertPrice(expected: String, actual: BigDecimal) =
        assertEquals(0, BigDecimal(expected).compareTo(actual))

    @Test
    fun wholesaleAppliesDiscountThenMarkupThenComplimentaryPerUnit() {
        val gift = ComplimentaryPolicy("gift", BigDecimal(3), Currency.UAH, BigDecimal.ONE)
        // 100 less 10 % is 90, plus 5 % is 94.5, plus the gift 3 is 97.5, twice is 195
        assertPrice("195", wholesale(BigDecimal(100), BigDecimal(10), true, Currency.UAH, rate, gift,
            quantity = BigDecimal(2), isSuperAdmin = false))
        // a super admin and a missing permission get no discount
        assertPrice("105", wholesale(BigDecimal(100), BigDecimal(10), true, Currency.UAH, rate, null, isSuperAdmin = true))
        assertPrice("105", wholesale(BigDecimal(100), BigDecimal(10), false, Currency.UAH, rate, null, isSuperAdmin = false))
        // a complimentary item in dollars is converted at the client rate
        val usdGift = ComplimentaryPolicy("gift", BigDecimal(1), Currency.USD, BigDecimal(2))
        // There is no discount and no permission, so 100 plus 5 % is 105. The gift adds 1 × 2 × 40
        // = 80 at the client USD rate, which gives 185.
        assertPrice("185", wholesale(BigDecimal(100), BigDecimal.ZERO, false, Currency.UAH, rate, usdGift, isSuperAdmin = false))
    }

    @Test
    fun wholesaleUAHPrefersSupplierThenBrandThenClientRate() {
        val brandRates = mapOf(Currency.USD to BigDecimal(41))
        // Prices 10 in USD at the given supplier rate with a 20 % discount. A supplier rate of 0
        // counts as none, so the brand rate or the client rate takes its place.
        fun price(supRateUsd: Int, isSuperAdmin: Boolean, itemCurrencyExchange: Boolean = false) =
            wholesaleUAH(BigDecimal(10), BigDecimal(supRateUsd), BigDecimal.ZERO, BigDecimal(20), Currency.USD,
                brandRates, isSuperAdmin, true, rate, null, isPermissionUseBnMarkup = false,
                itemCurrencyExchange = itemCurrencyExchange)
        assertPrice("336", price(42, false))   // 10 × 42 less 20 %
        assertPrice("328", price(0, false))    // brand rate 41
        // The 20 % discount still applies here: 10 × 40 = 400, less 20 %, is 320.
        assertPrice("320", price(0, true))     // client rate 40
        // With itemCurrencyExchange the brand rate is used and the discount is not: 10 × 41 = 410.
        assertPrice("410", price(0, false, itemCurrencyExchange = true))
    }

    @Test
    fun wholesaleBnUAHGatesDiscountBySupplierRatePermissionAndAddsBothMarkups() {
        fun price(permission: Boolean) = wholesaleBnUAH(BigDecimal(10), BigDecimal.ZERO, BigDecimal.ZERO,
            BigDecimal(50), BigDecimal(10), Currency.EUR, null, false, permission, rate, null)
        // 10 × 44 = 440, less 50 % = 220, plus brand 10 % = 242, plus own 5 % = 254.1
        assertPrice("254.1", price(true))
        // Without the permission the 50 % discount is skipped: 440 × 1.1 × 1.05 = 508.2, twice the
        // discounted 254.1.
        assertPrice("508.2", price(false))
    }

    @Test
    fun retailUAHUsesBrandRateAndMarksUpOnlyForSuperAdmins() {
        val brandRates = mapOf(Currency.USD to BigDecimal(41))
        // With isSuperAdmin left at its default, 10 × 41 = 410 at the brand rate, plus the 10 %
        // retail markup, gives 451.
        assertPrice("451", retailUAH(Currency.USD, rate, BigDecimal(10), rates = brandRates))
        // With no brand rates and no super admin, 10 × 40 = 400 at the client rate, with no markup
        // added.
        assertPrice("400", retailUAH(Currency.USD, rate, BigDecimal(10), rates = null, isSuperAdmin = false))
    }

    @Test
    fun manualPricesUseBrandRateAndTheirDiscount() {
        val brandRates = mapOf(Currency.USD to BigDecimal(41))
        // With the last flag false the brand rate is used, 10 × 2 × 41 = 820. With it true, as in
        // the next line, the client rate gives 10 × 2 × 40 = 800.
        assertPrice("820", manualPriceWholesaleUAH(Currency.USD, rate, BigDecimal(10), BigDecimal(2), brandRates, false))
        assertPrice("800", manualPriceWholesaleUAH(Currency.USD, rate, BigDecimal(10), BigDecimal(2), brandRates, true))
        val prices = listOf(Price("p1", "base", BigDecimal(50)))
        // 50 less 10 % = 45, three of them, at the brand rate
        assertPrice("135", manualRefWholesale("p1", BigDecimal(10), prices, Currency.USD, rate, BigDecimal(3)))
        // The same 135 converted at the brand rate: 135 × 41 = 5535.
        assertPrice("5535", manualRefWholesaleUAH("p1", BigDecimal(10), prices, Currency.USD, brandRates, false, rate, BigDecimal(3)))
    }
}
