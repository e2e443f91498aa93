/*
 * Backs a client-selection screen by reading clients from the local client DAO on background
 * threads (via io) and posting the results to LiveData for the UI. Choosing a client goes through
 * setCurrentClient, which stores it in CurrentClient, copies it into ClientsViewState, and
 * refreshes account operational data before reporting back. The single-shot events and tap
 * handlers carry tab actions such as re-fetching data or opening the other-clients list.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.data.repository.ClientRepository
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.service.SelectClientLiveData
import com.syvivex.b2b.ui.viewstate.ClientsViewState
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.livedata.SingleLiveEvent

class ClientsViewModel(
    val clientRepository: ClientRepository,
    val currentClient: CurrentClient,
    val productRepository: ProductRepository,
    val accountRepository: AccountRepository,
    val userBalance: UserBalance,
    val selectClientLiveData: SelectClientLiveData,
    val exchangeRate: ExchangeRate,
) : BaseViewModel() {

    val state = ClientsViewState().also { addSaveStateHandler(it) }

    val _clientsLiveData = MutableLiveData<List<Client>>()
    val _pricePrivacyUpdateLiveData = MutableLiveData<Boolean>()
    val pricePrivacyUpdateLiveData: LiveData<Boolean> = _pricePrivacyUpdateLiveData
    val _currentClientLiveData = MutableLiveData<Client>()
    val selectClientFromTabEvent = SingleLiveEvent<String>()
    val removeClientFromTabEvent = SingleLiveEvent<Unit>()
    val restoreClientQueryEvent = SingleLiveEvent<Unit>()
    val onNavBackEvent = SingleLiveEvent<Unit>()

    // The client tab's "data status" label fetches the client's data again; "change client" shows
    // the list of the other clients.
    val tapDataStatusEvent = TapEvent {
        // The Boolean result is ignored, so the state is re-synced from currentClient whether the
        // remote update succeeded or failed.
        updateClientDataFromRemote(currentClient._ref) { state.setCurrentClient(currentClient) }
    }
    val tapChangeClientEvent = TapEvent { state.isOtherCLientsVisible.set(true) }

    fun queryClients() {
        // state.query is read when the background task runs, not when queryClients is called, so a
        // later edit to the query can still be picked up.
        io {
            _clientsLiveData.postValue(
                clientRepository.clientDao.getClients(
                    state.query
                )
            )
        }
    }

    fun refreshCurrentClient() {
        io {
            // Nothing is posted while the state reports no current client; if it reports one but
            // currentClient has no ref, null is posted.
            if (state.hasCurrentClient.get()) {
                val client = currentClient._ref?.let {
                    clientRepository.clientDao.getClientsByRef(it)
                }
                _currentClientLiveData.postValue(client)
            }
        }
    }

    fun setCurrentClient(ref: String?, onResult: (Client?) -> Unit) {
        io {
            // A null ref clears the current client without touching the DAO.
            val client = if (ref != null) {
                clientRepository.clientDao.getClientsByRef(ref)
            } else {
                null
            }
            currentClient.setClient(client)
            // The state is written right away and again once operational data has been updated,
            // and onResult runs only inside that callback, after fetchPromotions(true) has been
            // called.
            state.setCurrentClient(currentClient)
            accountRepository.updateOperationalData {
                state.setCurrentClient(currentClient)
                accountRepository.fetchPromotions(true)
                onResult(client)
            }
        }
    }

    /**
     * Unlike setCurrentClient, a non-null client is not stored in currentClient; it is only
     * posted, together with a price-privacy refresh flag.
     */
    fun showSelectedClient(client: Client?) {
        if (client == null) {
            currentClient.setClient(null)
            state.setCurrentClient(currentClient)
            _currentClientLiveData.postValue(null)
        } else {
            _pricePrivacyUpdateLiveData.postValue(true)
            _currentClientLiveData.postValue(client)
        }
    }

    fun updateClientDataFromRemote(clientRef: String?, onResult: (Boolean) -> Unit) {
        // Passes the repository's success flag through unchanged.
        productRepository.updateClientDataFromRemote(clientRef) { success ->
            onResult(success)
        }
    }

}
