/*
 * Validates the e-mail from the view state and, only if validation finds no error, asks the
 * account repository to restore the password. The outcome arrives as a LiveData<Boolean> posted
 * from the repository callback, and failures also go to postError.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.util.Validate
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.ui.viewstate.RestorePasswordViewState

class RestorePasswordViewModel(
    val accountRepository: AccountRepository
) : BaseViewModel() {

    val state = RestorePasswordViewState()

    fun restorePassword(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        val email = state.email.get()
        Validate().apply {
            email(email)
            // Validation errors collected for the entered e-mail
            val errors = exceptions as List<*>
            // Only the first error is reported, and the repository is not called at all.
            if (errors.isNotEmpty()) {
                val exception = errors.first() as HandledException
                postError(exception)
                result.postValue(false)
                return result
            }
        }
        accountRepository.restorePassword(email!!) { wish ->
            if (wish.ok) {
                result.postValue(true)
            } else {
                result.postValue(false)
                postError(wish.exceptionValue!!)
            }
        }
        return result
    }
}
