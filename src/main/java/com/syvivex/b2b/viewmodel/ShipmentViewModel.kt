/*
 * Wraps two shipment repository fetches as LiveData properties. Reading either property starts a
 * fetch that posts the boolean success value, or sends a failure to postError and leaves the
 * returned LiveData without a value.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.ShipmentRepository

class ShipmentViewModel(
    val shipmentsRepository: ShipmentRepository,
    val urls: ProjectUrls
) : BaseViewModel() {

    /**
     * Each read of this getter launches a separate fetch and returns a new LiveData instance.
     */
    val fetchShipmentsLiveData: MutableLiveData<Boolean>
        get() {
            val result = MutableLiveData<Boolean>()
            shipmentsRepository.fetchShipments { wish ->
                if (wish.ok) {
                    result.postValue(wish.successValue!!)
                }
                if (!wish.ok) {
                    postError(wish.exceptionValue!!)
                }
            }
            return result
        }

    /**
     * Works the same way for return invoices, with nothing posted to result on failure.
     */
    val fetchReturnInvoice: MutableLiveData<Boolean>
        get() {
            val result = MutableLiveData<Boolean>()
            shipmentsRepository.fetchReturnInvoices { wish ->
                if (wish.ok) {
                    result.postValue(wish.successValue!!)
                }
                if (!wish.ok) {
                    postError(wish.exceptionValue!!)
                }
            }
            return result
        }

}
