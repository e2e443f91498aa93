/*
 * Passes each online-search toggle value to the account repository of the activity's account view
 * model.
 */
package com.syvivex.b2b.ui.activity


class OnlineSearchCallback(private val activity: SearchActivity) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        activity.accountViewModel.accountRepository.setIsOnlineSearch(boolean)
    }
}
