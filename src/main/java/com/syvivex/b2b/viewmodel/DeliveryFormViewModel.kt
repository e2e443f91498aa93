/*
 * Backs a delivery form screen by exposing cart products and stored deliveries as LiveData and
 * passing requests to the repository. clearForms and createSantehportalDeliveries each return a
 * new LiveData, so every call gets its own result that the caller must observe. Cart products
 * reach observers only after updateDeliveryCartItems runs.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.data.model.DeliveryProductWithPolicies
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.data.repository.DeliveryRepository
import com.syvivex.b2b.ui.viewstate.DeliveryFormViewState
import com.syvivex.b2b.util.io

class DeliveryFormViewModel(
    val deliveryRepository: DeliveryRepository,
    val warehouses: Warehouses,
    val exchangeRate: ExchangeRate,
    val formDataHolder: FormDataHolder,
    val urls: ProjectUrls
) : BaseViewModel() {

    val state = DeliveryFormViewState()

    val deliveryCartProductsLiveData: MutableLiveData<List<DeliveryProductWithPolicies>> =
        MutableLiveData()
    /**
     * Taken from the repository's DAO once, when the view model is built.
     */
    val deliveryLiveData: LiveData<List<Delivery>> =
        deliveryRepository.deliveryDao.getDeliveries()

    fun clearForms(): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        io {
            formDataHolder.clear()
            // postValue can be called from any thread, unlike setValue.
            liveData.postValue(true)
        }
        return liveData
    }

    fun createSantehportalDeliveries(deliveryId: Long): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        deliveryRepository.createSantehportalDeliveries(deliveryId) {
            deliver(it, liveData)
        }
        return liveData
    }

    fun updateDeliveryCartItems() {
        deliveryRepository.getAllDeliveryCartItemsList {
            // When the result is not ok nothing is posted, so observers keep the last list they
            // received.
            if (it.ok) {
                val carts = it.successValue!!
                deliveryCartProductsLiveData.postValue(carts)
            }
        }
    }

}
