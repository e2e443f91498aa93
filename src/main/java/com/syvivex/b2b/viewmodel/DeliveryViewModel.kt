/*
 * Starts creating cart deliveries for a delivery id and hands the repository result to deliver,
 * which fills the LiveData returned at once.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.repository.DeliveryRepository

class DeliveryViewModel(val deliveryRepository: DeliveryRepository) : BaseViewModel() {

    fun createCartDeliveries(deliveryId: Long): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        deliveryRepository.createCartDeliveries(deliveryId) { deliver(it, liveData) }
        return liveData
    }

}
