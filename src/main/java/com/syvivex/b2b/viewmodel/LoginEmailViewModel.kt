/*
 * Drives a two-step email login: sendEmail validates the address and asks the server to send a
 * code, and login then sends the email and code back. When the server reports an attempt,
 * startTimer starts a ResendTimerTask on a java.util.Timer thread. That task posts the time left
 * to timeLiveData and toggles isResendAvailable. The timer and task fields are shared with the
 * task, which clears both when it reaches zero, and onCleared cancels any timer still running.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.util.Validate
import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.exception.ValidationException
import com.syvivex.b2b.network.client.AccountApiClient
import com.syvivex.b2b.ui.viewstate.LoginWithCodeState
import com.syvivex.b2b.util.livedata.SingleLiveEvent

import java.util.Timer
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

import ua.com.evnotia.demo.R

class LoginEmailViewModel(val accountRepository: AccountRepository, client: AccountApiClient) : BaseViewModel() {

    private val _validationErrorLiveData = MutableLiveData<List<ValidationException>>()
    val validationErrorLiveData: LiveData<List<ValidationException>> = _validationErrorLiveData

    val progressState = SingleLiveEvent<Boolean>()

    val isResendAvailable = SingleLiveEvent<Boolean>()

    /**
     * Shared with ResendTimerTask, which cancels it and sets it to null at zero. A null value
     * means no countdown is running.
     */
    var resendTimer: Timer? = null

    var timerTask: ResendTimerTask? = null

    val state = LoginWithCodeState().also { addSaveStateHandler(it) }

    /**
     * Receives the time left as "00:ss", posted from the timer thread.
     */
    val timeLiveData = MutableLiveData<String>()

    val hideResendEvent = SingleLiveEvent<Boolean>()

    /**
     * Only checks that the code is not blank; the email is not validated again here. A blank code
     * posts one error, tagged EMAIL, and nothing is sent.
     */
    fun login(): MutableLiveData<Boolean> {
        var loginEvent = MutableLiveData<Boolean>()

        val code: String? = state.code.get()
        val email: String? = state.email.get()

        val patternPhoneNumber = Pattern.compile("^\\+38\\s\\(0\\d{2}\\)\\s\\d{3}-\\d{2}-\\d{2}")
        val patternWeb = Pattern.compile("(http(s)?://)?([\\w-]+\\.)+[\\w-]+(/[\\w- ;,./?%&=]*)?")

        val pattern: Pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$")


        val validationErrorCodes = ArrayList<ValidationException>()

        if (code.isNullOrBlank()) {
            validationErrorCodes.add(ValidationException(stringResource = R.string.error_code_empty, type = ValidationFieldType.EMAIL))
        }

        if (validationErrorCodes.isEmpty()) {
            accountRepository.loginByEmailWithCode(email!!, code!!) { wish -> deliver(wish, loginEvent) }
        } else {
            _validationErrorLiveData.postValue(validationErrorCodes)
        }
        return loginEvent
    }

    /**
     * Failed validation skips the network call, clears progress and posts the error list.
     * Otherwise the returned LiveData later gets a pair of (server message, retry interval).
     */
    fun sendEmail(): MutableLiveData<Pair<String?, String?>> {
        progressState.postValue(true)
        val fireBaseTokenIncorrectOrServerErrorTextEvent: MutableLiveData<Pair<String?, String?>> = MutableLiveData()
        val email: String? = state.email.get()
        var checkList = Validate().apply { email(email) }.exceptions
        if (checkList.isEmpty()) {
            accountRepository.sendEmail(email!!) { wish ->
                if (wish.ok) {
                    val response = wish.successValue!!
                    // A "success" status with attempt true means a code was sent. The pair then
                    // carries the retry interval, resend stays shown, and a countdown starts if
                    // the interval parses as an integer: "30" starts a 30-second timer, while a
                    // non-numeric value starts none. If attempt is false or null, both pair values
                    // are null and resend is hidden.
                    if (response.status == "success") {
                        if (response.attempt == true) {
                            fireBaseTokenIncorrectOrServerErrorTextEvent.postValue(Pair(null, response.retry_interval))
                            hideResendEvent.postValue(false)
                            response.retry_interval?.toIntOrNull()?.let { startTimer(it) }
                        } else {
                            hideResendEvent.postValue(true)
                            fireBaseTokenIncorrectOrServerErrorTextEvent.postValue(Pair(null, null))

                        }
                    } else {
                        // Any other status passes the server message as the first value, and a
                        // failed request passes the exception's text instead.
                        fireBaseTokenIncorrectOrServerErrorTextEvent.postValue(Pair(response.message, null))
                    }
                } else {
                    fireBaseTokenIncorrectOrServerErrorTextEvent.postValue(Pair(wish.exceptionValue!!.getText(), null))
                }
                // Progress is cleared after every server answer, whichever branch ran.
                progressState.postValue(false)
            }
        } else {
            progressState.postValue(false)
            _validationErrorLiveData.postValue(checkList)
        }
        return fireBaseTokenIncorrectOrServerErrorTextEvent
    }

    /**
     * Resending is disabled for sec seconds; ResendTimerTask posts the time left each second and
     * enables it again at zero. The extra second makes up for the immediate first tick.
     */
    fun startTimer(sec: Int) {
        // Cancelling the old timer first stops a repeated sendEmail from running two countdowns
        // that both post to timeLiveData.
        resendTimer?.cancel()
        isResendAvailable.postValue(false)
        val newTime = Ref.LongRef()
        // For example, sec = 30 gives 31000 ms. The first tick shows 00:30, and the thirtieth tick
        // after it shows 00:00 and enables resending again.
        newTime.element = (sec + 1) * 1000L
        timerTask = ResendTimerTask(newTime, this)
        // The first run has no delay and later runs come every 1000 ms. The Timer runs the task on
        // its own thread, so the task posts values rather than setting them.
        resendTimer = Timer().apply { schedule(timerTask!!, 0, 1000) }
    }

    /**
     * Stops the countdown so the timer thread no longer posts to a cleared model.
     */
    override fun onCleared() {
        resendTimer?.cancel()
        super.onCleared()
    }
}
