/*
 * Reports whether a user is logged in through LiveData that the account repository's callback
 * fills in.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.repository.AccountRepository

class SplashViewModel(private val accountRepository: AccountRepository) : BaseViewModel() {
    /**
     * Every read of this property makes a new LiveData and starts a new login check, so an
     * observer should read it once and keep the result.
     */
    val userLoggedInLiveData: MutableLiveData<Boolean>
        get() {
            return MutableLiveData<Boolean>().apply {
                accountRepository.isUserLoggedIn {
                    postValue(it)
                }
            }
        }
}
