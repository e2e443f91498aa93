package com.syvivex.b2b.viewmodel

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.ui.viewstate.ViewState

/**
 * Base of the app's view models. Errors posted with postError reach the screen that obtained the
 * view model (BaseActivity/BaseFragment.viewModelOf observe exceptionLiveData), view states added
 * with addSaveStateHandler are saved and restored with that screen, and the view model serves as
 * a LifecycleOwner bound to the lifecycle of the screen it is attached to.
 */
abstract class BaseViewModel : ViewModel(), LifecycleOwner {

    val _exceptionLiveData = MutableLiveData<HandledException>()
    val exceptionLiveData: LiveData<HandledException> = _exceptionLiveData

    val viewStates = mutableListOf<ViewState>()

    var lifecycleOwner: LifecycleOwner? = null

    /** Set once the view model is cleared; callbacks still held by a view check it. */
    var isDestroyed = false

    override fun onCleared() {
        isDestroyed = true
    }

    override fun getLifecycle(): Lifecycle = lifecycleOwner!!.lifecycle

    open fun onLifecycleAttached() {}

    fun postError(exception: HandledException) {
        _exceptionLiveData.postValue(exception)
    }

    fun addSaveStateHandler(viewState: ViewState) {
        viewStates.add(viewState)
    }

    fun onRestoreState(bundle: Bundle?) {
        viewStates.forEach { it.onRestoreState(bundle) }
    }
}
