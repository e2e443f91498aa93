/*
 * Backs the order form by holding its saved view state, placing the order through the cart
 * repository and fetching recipients. Each request returns its own new LiveData, which the
 * repository callback fills later. Progress and order errors go through shared streams that the
 * screen observes instead.
 */
package com.syvivex.b2b.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.model.RecipientData
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.data.repository.DeliveryRepository
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.livedata.CalendarResultLiveData
import com.syvivex.b2b.ui.viewstate.FormOrderViewState
import com.syvivex.b2b.util.livedata.SingleLiveEvent

class FormOrderViewModel(
        val deliveryRepository: DeliveryRepository,
        val cartRepository: CartRepository,
        val formDataHolder: FormDataHolder,
        val calendarResultLiveData: CalendarResultLiveData,
            exchangeRate: ExchangeRate
) :
        BaseViewModel() {

    /**
     * The view state is built with the injected exchange rate and passed to addSaveStateHandler as
     * soon as the model is created.
     */
    val state: FormOrderViewState = FormOrderViewState(exchangeRate = exchangeRate).also { addSaveStateHandler(it) }

    val progressStateEvent = SingleLiveEvent<Boolean>()

    private val _createOrderErrorLiveData = MutableLiveData<HandledException>()
    val createOrderErrorLiveData: LiveData<HandledException> = _createOrderErrorLiveData

    /**
     * Raises progress and then asks the repository to place the order. The result arrives later
     * through the callback, so callers must observe the returned LiveData rather than read it at
     * once.
     */
    fun createOrder(context: Context): MutableLiveData<Boolean> {
        val createOrderEvent: MutableLiveData<Boolean> = MutableLiveData()
        progressStateEvent.postValue(true)
        // The two checks split on wish.ok, so exactly one branch runs and progress goes back to
        // false either way. A success is expected to carry successValue and a failure
        // exceptionValue; the !! throws if one is missing.
        cartRepository.createOrder(context) { wish ->
            if (wish.ok) {
                progressStateEvent.postValue(false)
                createOrderEvent.postValue(wish.successValue!!)
            }
            if (!wish.ok) {
                progressStateEvent.postValue(false)
                _createOrderErrorLiveData.postValue(wish.exceptionValue!!)
            }
        }
        return createOrderEvent
    }

    /**
     * Returns an empty LiveData that receives the recipient list once the repository callback
     * fires. This path has no progress or error signal.
     */
    fun getRecipientsData(): MutableLiveData<List<RecipientData>> {
        val recipientsDataEvent: MutableLiveData<List<RecipientData>> = MutableLiveData()
        cartRepository.updateAndGetRecipientsData {
                recipientsDataEvent.postValue(it)
        }
        return recipientsDataEvent
    }
}
