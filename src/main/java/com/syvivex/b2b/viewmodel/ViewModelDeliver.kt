package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.util.Wish

/**
 * Passes a repository result on: the value to the live data, the failure to the screen's error
 * handling (postError).
 */
fun <T> BaseViewModel.deliver(wish: Wish<T>, liveData: MutableLiveData<T>) {
    if (wish.ok) liveData.postValue(wish.successValue!!)
    wish.exceptionValue?.let { postError(it) }
}
