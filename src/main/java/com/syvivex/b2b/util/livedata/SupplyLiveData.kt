package com.syvivex.b2b.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A mediator that follows one source at a time; the current source is kept in _source so that a
 * caller can detach it before attaching the next one.
 */
class SupplyLiveData<T> : MediatorLiveData<T>() {
    var _source: LiveData<out T>? = null
}
