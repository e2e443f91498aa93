/*
 * Backs the password login screen: it pre-fills the email field with the previous login, checks
 * that login and password are filled in, and then hands both to the account repository.
 * getAnchorToken fetches a token on its own and reports failure as null rather than as an error.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.data.preference.PreviousLogin
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.exception.ValidationException
import com.syvivex.b2b.ui.viewstate.LoginViewState

import java.util.regex.Pattern

import ua.com.evnotia.demo.R

class LoginViewModel(
    previousLogin: PreviousLogin,
    private val accountRepository: AccountRepository
) : BaseViewModel() {

    private val _validationErrorLiveData = MutableLiveData<List<ValidationException>>()
    val validationErrorLiveData: LiveData<List<ValidationException>> = _validationErrorLiveData


    val state = LoginViewState().also { addSaveStateHandler(it) }

    /**
     * This runs after state is created, because properties initialise in declaration order, so the
     * email field can be set here.
     */
    init {
        state.email.set(previousLogin.login)
    }


    /**
     * Success posts the token, which the !! asserts is non-null, and any failure posts null.
     * Observers can therefore treat null as failure.
     */
    fun getAnchorToken():MutableLiveData<String?>{
        val liveData = MutableLiveData<String?>()
        accountRepository.getAnchorToken { wish ->
            if (wish.ok) {
                liveData.postValue(wish.successValue!!)
            }
            if (!wish.ok) {
                liveData.postValue(null)
            }
        }
        return liveData
    }

    /**
     * Each field is checked on its own, so an empty login and an empty password post two errors at
     * once, each tagged with its field type. Whitespace-only input counts as empty. The repository
     * is called only when there are no errors.
     */
    fun login(): MutableLiveData<Boolean> {
        var loginEvent = MutableLiveData<Boolean>()

        val login: String? = state.email.get()
        val password: String? = state.password.get()

        val patternPhoneNumber = Pattern.compile("^\\+38\\s\\(0\\d{2}\\)\\s\\d{3}-\\d{2}-\\d{2}")
        val patternWeb = Pattern.compile("(http(s)?://)?([\\w-]+\\.)+[\\w-]+(/[\\w- ;,./?%&=]*)?")
        val pattern: Pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$")


        val validationErrorCodes = ArrayList<ValidationException>()

        if (login.isNullOrBlank()) {
            validationErrorCodes.add(ValidationException(stringResource = R.string.error_login_empty, type = ValidationFieldType.LOGIN))
        }
        if (password.isNullOrBlank()) {
            validationErrorCodes.add(ValidationException(stringResource = R.string.error_password_empty, type = ValidationFieldType.PASSWORD))
        }

        if (validationErrorCodes.isEmpty()) {
            accountRepository.login(email = login!!, password = password!!){ wish -> deliver(wish, loginEvent) }
        } else {
            _validationErrorLiveData.postValue(validationErrorCodes)
        }
        return loginEvent
    }
}
