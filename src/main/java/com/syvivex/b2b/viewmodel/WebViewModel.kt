/*
 * Wraps the product repository's callback-based portrait-link lookup in LiveData and exposes the
 * connectivity monitor so the screen can check the network.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.network.ConnectivityMonitor
import com.syvivex.b2b.util.Wish

class WebViewModel(
    private val productRepository: ProductRepository,
    val connectivityMonitor: ConnectivityMonitor
) : BaseViewModel() {

    /**
     * Each call starts its own lookup and returns a new LiveData carrying the Wish. postValue lets
     * the callback deliver the Wish from any thread.
     */
    fun getProductPortraitLink(productId: String): MutableLiveData<Wish<String>> {
        return MutableLiveData<Wish<String>>().apply {
            productRepository.getProductPortraitLink(productId) {
                postValue(it)
            }
        }
    }
}
