/*
 * Drives phone login by SMS code or by call. sendSms checks the phone held in state and asks the
 * repository to send a code, loginBySms submits that code, and startCallAndCheckStatus requests a
 * login call and then polls the server until it reports an outcome. Results reach the UI through
 * LiveData fields and single events. Countdowns run on java.util.Timer threads and post 00:SS text
 * each second. Each countdown keeps its Timer and TimerTask in shared fields, which are cancelled
 * before a new countdown starts and again in onCleared.
 */
package com.syvivex.b2b.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.util.Validate
import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.DataEraser
import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.exception.ValidationException
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.LoginSmsOrCallBody
import com.syvivex.b2b.network.LoginWithCodeBody
import com.syvivex.b2b.network.toModel
import com.syvivex.b2b.network.client.AccountApiClient
import com.syvivex.b2b.ui.viewstate.LoginWithPhoneState
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.livedata.SingleLiveEvent
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import ua.com.evnotia.demo.R

class LoginPhoneViewModel(
    private val accountRepository: AccountRepository,
    private val authToken: AuthToken,
    private val refreshToken: RefreshToken,
    appDatabase: AppDatabase,
    private val loginDataEraser: DataEraser,
    private val client: AccountApiClient,
) : BaseViewModel() {
    /**
     * Receives the validation failures posted by sendSms and loginBySms; validationErrorLiveData
     * exposes the same data read-only.
     */
    val _validationErrorLiveData = MutableLiveData<List<ValidationException>>()
    val validationErrorLiveData: LiveData<List<ValidationException>> = _validationErrorLiveData
    /**
     * Set to true when sendSms starts, and back to false once the repository callback runs or
     * validation fails.
     */
    val progressState = SingleLiveEvent<Boolean>()
    val errorMessageLiveData = MutableLiveData<String>()
    val notCloseErrorMessageLiveData = MutableLiveData<String>()
    val successLiveData = SingleLiveEvent<Unit>()
    val statusTextLiveData = MutableLiveData<String>()

    /**
     * Call countdown text as "00:" plus at least two digits of seconds, so 120 seconds shows as
     * "00:120".
     */
    val timeRemainingLiveData = MutableLiveData<String>()
    val isSmsAvailableEvent = SingleLiveEvent<Boolean>()
    val isCancelEvent = SingleLiveEvent<Unit>()
    /**
     * Shared by the call flow's SMS countdown and SmsCodeTimerTask, so whichever runs last sets
     * the text.
     */
    val timeToNextSms = MutableLiveData<String>()
    val isSmsCodeAvailableEvent = SingleLiveEvent<Boolean>()
    val hideResendEvent = SingleLiveEvent<Boolean>()

    private val dao = appDatabase.accountDao()
    /**
     * Holds the phone and code that every method reads; it is passed to addSaveStateHandler when
     * the view model is created.
     */
    val state = LoginWithPhoneState()

    init {
        addSaveStateHandler(state)
    }

    @SuppressLint("CheckResult")
    fun loginBySms(): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        val phone = this.state.phone.get()
        val code = this.state.code.get()
        val phoneRegex = Pattern.compile("^\\+38\\s\\(0\\d{2}\\)\\s\\d{3}-\\d{2}-\\d{2}")
        val websiteRegex =
            Pattern.compile("(http(s)?://)?([\\w-]+\\.)+[\\w-]+(/[\\w- ;,./?%&=]*)?")
        val emailAddressPattern =
            Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$")

        val errorList = ArrayList<ValidationException>()


        if (code == null || code.isBlank())
            errorList.add(
                ValidationException(
                    type = ValidationFieldType.EMAIL,
                    stringResource = R.string.error_code_empty
                )
            )

        if (errorList.isEmpty()) {
            accountRepository.loginBySmsWithCode(phone!!, code!!) {
                deliver(it, result)
            }
        } else {
            _validationErrorLiveData.postValue(errorList)
        }

        return result
    }

    /**
     * Stops the call flow and both call countdowns before sending, so no call timer keeps running
     * after a switch to SMS. The returned pair is (error text, retry interval): (null, "60") when
     * a resend is allowed after 60 seconds, (null, null) when none is allowed, and (message, null)
     * on a server or transport error.
     */
    fun sendSms(): MutableLiveData<Pair<String?, String?>> {
        progressState.postValue(true)
        isCallAlive = false
        stopTimer()
        stopTimerSms()
        val result = MutableLiveData<Pair<String?, String?>>()
        val phone = this.state.phone.get()
        val validator = Validate()
        validator.phone(phone)
        val errorList = validator.exceptions as List<ValidationException>
        if (errorList.isEmpty()) {
            accountRepository.sendPhoneFromSms(phone!!) {
                if (it.ok) {
                    val response = it.successValue!!
                    if (response.status == "success") {
                        val isAttempt = response.attempt
                        // A null attempt counts as false, which hides the resend option.
                        if (isAttempt == true) {
                            val timer = response.retry_interval
                            result.postValue(Pair(null, timer))
                            hideResendEvent.postValue(false)
                            // An interval that is not a number skips the countdown, but the pair
                            // has already been posted.
                            timer?.toIntOrNull()?.let { startTimerSmsCode(it) }
                        } else {
                            hideResendEvent.postValue(true)
                            result.postValue(Pair(null, null))
                        }
                    } else {
                        val errorText = response.message
                        result.postValue(Pair(errorText, null))
                    }
                } else {
                    val errorText = it.exceptionValue!!.getText()
                    result.postValue(Pair(errorText, null))
                }
                // Runs after every response branch, so progress is always cleared once the
                // callback fires.
                progressState.postValue(false)
            }
        } else {
            progressState.postValue(false)
            _validationErrorLiveData.postValue(errorList)
        }

        return result
    }
    /**
     * Three countdowns, each a Timer with its TimerTask: the call countdown, the wait before SMS
     * is offered during a call, and the SMS code resend wait. The code pair is public so that
     * SmsCodeTimerTask can clear it.
     */
    private var timerTask: TimerTask? = null
    private var resendTimer: Timer? = null
    private var smsTimerTask: TimerTask? = null
    private var smsResendTimer: Timer? = null
    var smsCodeResendTimer: Timer? = null
    var smsCodeTimerTask: SmsCodeTimerTask? = null
    /**
     * Written by sendSms and read on the io coroutine, so it is volatile. Once it is false, the
     * call flow returns at its next check without posting anything more.
     */
    @Volatile
    private var isCallAlive: Boolean = true

    @SuppressLint("SetTextI18n")

    fun startCallAndCheckStatus() {
        io {
            if (!isCallAlive) return@io
            val wish = client.api.sendPhoneFromCall(LoginSmsOrCallBody(state.phone.get()!!)).call()
            // Checked again because sendSms may have run while the request was in flight.
            if (!isCallAlive) return@io
            if (wish.ok) {
                if (wish.successValue!!.status != "success") {
                    isCancelEvent.postValue(Unit)
                    errorMessageLiveData.postValue(wish.successValue!!.message)
                    return@io
                }
                val retry_interval = wish.successValue!!.time_call
                stopTimer()
                // time_call is in seconds. With 30, the counter starts at 30000; the first tick
                // runs at once and posts "00:29", and the 30th tick reaches 0 and stops the timer.
                val newTime = retry_interval * 1000L
                val timeRemining = Ref.LongRef()
                timeRemining.element = newTime
                timerTask = object : TimerTask() {
                    override fun run() {
                        timeRemining.element -= 1000
                        val timer = timeRemining.element / 1000

                        timeRemainingLiveData.postValue(
                            "00:${
                                String.format(
                                    "%02d",
                                    timer
                                )
                            }"
                        )

                        if (timer == 0L) {
                            stopTimer()
                        }

                    }
                }
                resendTimer = Timer().apply {
                    schedule(timerTask!!, 0, 1000)
                }
                val sms_after = wish.successValue!!.sms_after
                stopTimerSms()
                // One second is added because the first tick runs at once. With sms_after 20, the
                // counter starts at 21000, the first tick posts "00:20", and the 21st tick reaches
                // 0 and makes SMS available again.
                val newSmsTime = (sms_after + 1) * 1000L
                val smsTimeRemaining = Ref.LongRef()
                smsTimeRemaining.element = newSmsTime
                isSmsAvailableEvent.postValue(false)
                smsTimerTask = object : TimerTask() {
                    override fun run() {
                        smsTimeRemaining.element -= 1000
                        val timer = smsTimeRemaining.element / 1000

                        timeToNextSms.postValue(
                            "00:${
                                String.format(
                                    "%02d",
                                    timer
                                )
                            }"
                        )

                        if (timer == 0L) {
                            isSmsAvailableEvent.postValue(true)
                            stopTimerSms()
                        }

                    }
                }
                smsResendTimer = Timer().apply {
                    schedule(smsTimerTask!!, 0, 1000)
                }

                // Poll the call login status until it leaves "expect"
                repeat(100) {
                    // At most 100 polls. Each "expect" waits 1.5 s, so this lasts about 150 s plus
                    // request time. If every poll answers "expect", the loop ends and falls
                    // through to the cancel below.
                    if (!isCallAlive) return@io
                    val statusWish = client.api.loginWithCode(
                        LoginWithCodeBody(phone = state.phone.get()!!, by = "call")
                    ).call()
                    if (statusWish.ok) {
                        val response = statusWish.successValue!!

                        when (response.status) {
                            "error" -> {
                                stopTimer()
                                stopTimerSms()
                                errorMessageLiveData.postValue(response.message)
                                return@io
                            }
                            "cancel" -> {
                                stopTimer()
                                stopTimerSms()
                                isCancelEvent.postValue(Unit)
                                return@io
                            }
                            "expect" -> {
                                delay(1500)
                            }
                            else -> {
                                // Any status other than error, cancel or expect counts as success.
                                // Earlier login data is erased, the account is saved through
                                // clearInsert, both tokens are stored, and success is posted after
                                // one second.
                                loginDataEraser.erase()
                                dao.clearInsert(
                                    response.account.toModel()
                                )
                                authToken.setValue(response.accessToken)
                                refreshToken.setValue(response.refreshToken)
                                delay(1000)

                                successLiveData.postValue(Unit)
                                return@io
                            }
                        }
                    }else{
                        statusWish.failure
                        // A transport failure ends polling at once instead of trying again.
                        stopTimer()
                        stopTimerSms()
                        errorMessageLiveData.postValue(statusWish.exceptionValue!!.getText())
                        return@io
                    }
                }
                // Reached only after 100 "expect" answers; a flow stopped by sendSms posts
                // nothing.
                if (!isCallAlive) return@io
                stopTimer()
                stopTimerSms()
                isCancelEvent.postValue(Unit)

            } else {
                val error = wish.exceptionValue!!.getText()
                // A failure with no text is reported as a cancel, not shown as an error.
                if (error != null) {
                    errorMessageLiveData.postValue(error)
                } else {
                    isCancelEvent.postValue(Unit)
                }
            }

        }
    }

    /**
     * Does nothing when no countdown is running. It is also called from the task's own run when
     * the count reaches zero.
     */
    fun stopTimer() {
        resendTimer?.cancel()
        timerTask?.cancel()
        resendTimer = null
        timerTask = null
    }

    fun stopTimerSms() {
        smsResendTimer?.cancel()
        smsTimerTask?.cancel()
        smsResendTimer = null
        smsTimerTask = null
    }

    /**
     * The SMS code can be requested again after sec seconds; SmsCodeTimerTask posts the time left
     * each second.
     */
    fun startTimerSmsCode(sec: Int) {
        // Only the code timer is cancelled here. Its task is replaced below, so the earlier
        // countdown stops before the new one starts.
        smsCodeResendTimer?.cancel()
        isSmsCodeAvailableEvent.postValue(false)
        val newTime = Ref.LongRef()
        // The first tick runs at once, so sec 60 gives 61000 and the first post is "00:60".
        newTime.element = (sec + 1) * 1000L
        // The task gets the view model so it can clear the public code-timer fields itself when
        // the count reaches zero.
        smsCodeTimerTask = SmsCodeTimerTask(newTime, this)
        smsCodeResendTimer = Timer().apply { schedule(smsCodeTimerTask!!, 0, 1000) }
    }

    /**
     * Cancels all three countdowns, so no Timer thread keeps posting to LiveData after the view
     * model is cleared.
     */
    override fun onCleared() {
        stopTimer()
        stopTimerSms()
        smsCodeResendTimer?.cancel()
        super.onCleared()
    }
}
