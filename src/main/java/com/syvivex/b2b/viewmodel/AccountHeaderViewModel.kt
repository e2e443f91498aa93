/*
 * Keeps the drawer header's view state in step with the stored account data. Init watches the
 * balance and exchange-rate live data with observeForever, so they update even with no screen
 * attached, and onCleared removes both observers. Name, e-mail and arrears are read once in init,
 * and again when the refresh started by updateUserData completes.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.preference.BarcodeCatalogPrefs
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.ui.viewstate.AccountHeaderViewState
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Fills the drawer header: the user's name and e-mail, balance, arrears and exchange rates, and
 * refreshes them from the operational data on request.
 */
class AccountHeaderViewModel(
    val accountRepository: AccountRepository,
    val userBalance: UserBalance,
    val exchangeRate: ExchangeRate,
    val currentClient: CurrentClient,
    val barcodeCatalogPrefs: BarcodeCatalogPrefs
) : BaseViewModel() {

    val state = AccountHeaderViewState()

    private val balanceLiveData: LiveData<List<UserBalance.Value>> = userBalance.getLiveData()
    private val rateLiveData: LiveData<Map<Currency, BigDecimal>> = exchangeRate.getLiveData()

    private val balanceObserver = Observer<List<UserBalance.Value>> { balance ->
        state.balance.set(balance.joinToString("\n") { "${it.amount.format()} ${it.name}" })
    }
    /**
     * UAH is left out. For example, rates for UAH 1, USD 41.5 and EUR 45 become each currency's
     * currencyName followed by 41.50 and 45.00, in map order, separated by two spaces.
     */
    private val rateObserver = Observer<Map<Currency, BigDecimal>> { rates ->
        state.exchangeRate.set(
            rates.filterKeys { it != Currency.UAH }.entries
                .joinToString("  ") { "${it.key.currencyName} ${it.value.format()}" }
        )
    }

    init {
        // Registered so that the view state is saved and restored with the screen.
        addSaveStateHandler(state)
        balanceLiveData.observeForever(balanceObserver)
        rateLiveData.observeForever(rateObserver)
        showUserData()
    }

    /**
     * The name, e-mail and arrears are shown again only from the repository's completion callback.
     */
    fun updateUserData() {
        accountRepository.updateOperationalData { showUserData() }
    }

    private fun showUserData() {
        state.setAccount(currentClient.userName, currentClient.userSurname, currentClient.userEmail)
        // No arrears hide the arrears row.
        state.arrears.set(
            currentClient._arrears.takeIf { it.isNotEmpty() }
                ?.joinToString("\n") { "${it.overdueArrears.format()} ${it.currency.currencyName}" }
        )
    }

    override fun onCleared() {
        balanceLiveData.removeObserver(balanceObserver)
        rateLiveData.removeObserver(rateObserver)
        super.onCleared()
    }

    /**
     * Two decimals, rounded half up, with no exponent: 1234.5 gives "1234.50" and 0.005 gives
     * "0.01".
     */
    private fun BigDecimal.format() = setScale(2, RoundingMode.HALF_UP).toPlainString()
}
