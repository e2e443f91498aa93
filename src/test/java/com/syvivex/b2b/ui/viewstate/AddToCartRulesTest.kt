/*
 * Checks the add-to-cart quantity rules on AddToCartViewStateProductType, which setUp prepares as
 * a first addition of a product with coefficient 2.5 and oddments of 5.0. Typing goes through
 * onCountTextChanged, which sets inputError and the nearest aliquots. The save check runs through
 * AddToCartViewModel.checkInputData, whose callback marks a quantity as passing. Setting an
 * account changes whether a quantity above 5.0 is refused.
 */
package com.syvivex.b2b.ui.viewstate

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.CartProduct
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.viewmodel.AddToCartViewModel
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.evnotia.demo.R

/** J35 rules: the quantity must be a multiple of the coefficient and, unless allowed, within stock. */
@RunWith(RobolectricTestRunner::class)
class AddToCartRulesTest {

    private lateinit var state: AddToCartViewStateProductType

    /**
     * Builds a CartProduct whose only varied argument is the coefficient, the sixth positional
     * value.
     */
    private fun product(coefficient: Double) =
        CartProduct("p", 1L, "name", null, Currency.UAH, coefficient, 0, "b", "c", "g", null, "pc", "u",
            listOf(), listOf(), false, false, false, ZERO, ZERO, null, "product", null, null, null, true,
            "client", BigDecimal.ONE, null, ZERO, ZERO, true, null, 0.0, null, false, null, null, ZERO)

    @Before
    fun setUp() {
        state = AddToCartViewStateProductType(ExchangeRate(RuntimeEnvironment.getApplication()))
        state.action = AddToCartViewState.Action.ADD_TO_CART
        state.product = product(2.5)
        state.oddments = Oddments("p", 0L, 5.0, mapOf(), "", null)
        state.setFirstAddition()
    }

    @Test
    fun offMultipleQuantityOffersNearestAliquots() {
        // 6 / 2.5 = 2.4, so the nearest multiples are 2 × 2.5 = 5.0 below and 3 × 2.5 = 7.5 above.
        state.onCountTextChanged("6")
        assertEquals(R.string.error_cart_wrong_aliquot, state.inputError.get()?.textRes)
        assertEquals(5.0, state.nearestAliquotBottom.get(), 0.0)
        assertEquals(7.5, state.nearestAliquotTop.get(), 0.0)
    }

    @Test
    fun stockLimitAndZeroQuantity() {
        // 5 is 2 × 2.5 and not above the oddments value, so no error is set.
        state.onCountTextChanged("5")
        assertNull(state.inputError.get())
        state.onCountTextChanged("7.5")
        // no account yet: the stock rule applies only once the account says purchases need stock
        assertNull(state.inputError.get())
        state.onCountTextChanged("0")
        assertEquals(R.string.error_cart_zero, state.inputError.get()?.textRes)
    }

    // The check before saving: multiples of the coefficient, zero only when editing, stock unless the account allows more.
    @Test
    fun saveIsRefusedOffMultipleZeroOnAddAndBeyondStock() {
        val vm = Injector.component.viewModelFactory().create(AddToCartViewModel::class.java)
        // The view model's state is replaced by the one built in setUp, so both read the same
        // quantity.
        vm.state = state
        // Returns whether checkInputData called its callback before returning; a callback run
        // later would read as refused.
        fun passes(quantity: String, action: AddToCartViewState.Action = AddToCartViewState.Action.ADD_TO_CART): Boolean {
            state.onCountTextChanged(quantity)
            var saved = false
            vm.checkInputData(action) { _, _ -> saved = true }
            return saved
        }
        assertFalse(passes("6"))
        assertFalse(passes("0"))
        assertTrue(passes("0", AddToCartViewState.Action.EDIT_CART_QUANTITY))
        assertTrue(passes("5"))
        // 7.5 is a multiple of 2.5 but above 5.0, so it is refused while no account is set.
        assertFalse(passes("7.5"))
        // With this account set, the same 7.5 passes the check.
        state.account = UserAccount(1, "n", "s", "e", null, null, true, true, true, true, true, true,
            UserRole.CLIENT, 1, "r", null, "pt")
        assertTrue(passes("7.5"))
    }
}
