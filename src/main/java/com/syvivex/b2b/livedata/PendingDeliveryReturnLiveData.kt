package com.syvivex.b2b.livedata

import androidx.lifecycle.MutableLiveData

import kotlin.Unit

/**
 * Среагировать на ожидающий возврат по доставке.
 */
class PendingDeliveryReturnLiveData : MutableLiveData<Unit>()
