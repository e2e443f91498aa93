package com.syvivex.b2b.livedata

import androidx.lifecycle.MutableLiveData

import kotlin.Unit

/**
 * Служит как флаг об ожидающем заказе.
 */
class PendingOrderUpdateLiveData : MutableLiveData<Unit>()
