/*
 * Saves each purchase-price visibility toggle through the account repository held by the
 * activity's account view model.
 */
package com.syvivex.b2b.ui.activity


class PurchasePriceVisibleCallback(private val activity: SearchActivity) : Function1<Boolean,
        Unit> {

    override fun invoke(value: Boolean) {
        activity.accountViewModel.accountRepository.setPurchasePriceVisible(value)
    }
}
