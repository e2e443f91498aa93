/*
 * Holds the PIN screen's mode flag and its one-shot events, which the activity and the fragment
 * observe. authenticationSucceeded and logout both reset the stored wrong-attempt count and post
 * false to the shared LifecycleManager.showPinLiveData. Each then emits the event that the
 * activity turns into navigation.
 */
package com.syvivex.b2b.ui.biometry

import com.syvivex.b2b.App
import com.syvivex.b2b.LifecycleManager
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.LogoutRepository
import com.syvivex.b2b.util.livedata.SingleLiveEvent
import com.syvivex.b2b.viewmodel.BaseViewModel

class PinCodeMonoViewModel(
    val projectUrls: ProjectUrls,
    val logoutRepository: LogoutRepository
) : BaseViewModel() {

    /**
     * Set by the activity from the intent before any events are posted. True means a new PIN is
     * being created or edited; false means an existing one is checked.
     */
    var isNewPasswordCreatingMode = false // это решающий фактор - режим создания/редактирования нового пинкода

    // события для контрола пинкод кнопок
    val pinCodeLoadedEvent = SingleLiveEvent<String>()
    val approveOpenAppEvent = SingleLiveEvent<Unit>()
    val logoutEvent = SingleLiveEvent<Unit>()
    val wrongAttemptsEvent = SingleLiveEvent<Int>()
    val authFailedEvent = SingleLiveEvent<Unit>()
    val pinSuccessfullyConfirmedEvent = SingleLiveEvent<Unit>()
    val showBiometricEvent = SingleLiveEvent<Boolean>()
    val cancelCreationPinAndNavigateToMainScreen = SingleLiveEvent<Unit>()
    val showConfirmLogoutEvent = SingleLiveEvent<Unit>()
    val bypassFingerprintFailedEvent = SingleLiveEvent<String>()

    /**
     * Resetting the count first gives the next check 5 attempts again, since the activity posts 5
     * minus the stored count. Both the confirmed and the approve events are emitted, and the
     * activity reacts to each one separately.
     */
    fun authenticationSucceeded() {
        projectUrls.setWrongPinCount(0)
        pinSuccessfullyConfirmedEvent.postValue(null)
        approveOpenAppEvent.postValue(Unit)
        LifecycleManager.showPinLiveData.postValue(false)
    }

    /**
     * The PIN and the count are cleared locally first. The repository callback is empty, so
     * logoutEvent is posted as soon as logout returns, without waiting on it.
     */
    fun logout() {
        projectUrls.setPinCode("")
        projectUrls.setWrongPinCount(0)
        LifecycleManager.showPinLiveData.postValue(false)
        logoutRepository.logout(App.instance) {
        }

        logoutEvent.postValue(null)
    }
}
