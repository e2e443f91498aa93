/*
 * Exposes catalog-screen state as LiveData: whether the product catalog, unsent orders and open
 * delivery returns are empty, plus cart-item and pattern counts for the current client. The two
 * counts are MediatorLiveData that rebind to a new DAO source whenever the current client
 * reference changes. Each keeps its last attached source in a private field so that source can be
 * removed before the next one is added. The class also records when the update dialog was last
 * checked.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.UserFlow
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.data.repository.DeliveryReturnRepository
import com.syvivex.b2b.data.repository.PatternsRepository
import com.syvivex.b2b.data.repository.ProductRepository
import androidx.lifecycle.map
import com.syvivex.b2b.livedata.CatalogDownloadProgressLiveData
import com.syvivex.b2b.service.CatalogDownloadDoneLiveData
import com.syvivex.b2b.service.CatalogDownloadLiveData
import com.syvivex.b2b.service.SelectClientLiveData
import timber.log.Timber

class CatalogViewModel(
        pendingDeliveryReturnRepository: DeliveryReturnRepository,
        val productRepository: ProductRepository,
        private val cartRepository: CartRepository,
        private val patternsRepository: PatternsRepository,
        val catalogUpdate: CatalogUpdate,
        currentClient: CurrentClient,
        val selectClientLiveData: SelectClientLiveData,
        val catalogDownloadLiveData: CatalogDownloadLiveData,
        val catalogDownloadDoneLiveData: CatalogDownloadDoneLiveData,
        val catalogDownloadProgressLiveData: CatalogDownloadProgressLiveData,
        val catalogSchedulePrefs: CatalogSchedulePrefs,
        val userFlow : UserFlow
) : BaseViewModel() {

    /**
     * Holds the cart-count source currently attached to cartProductsCount, so a client switch can
     * detach it first; it stays null until the first non-null client key arrives.
     */
    private var _lastCartProductsCountSource: LiveData<Int?>? = null
    private var _lastPatternsCountSource: LiveData<Int>? = null

    /**
     * True only when the DAO count is zero; a count of 0 maps to true and a count of 5 maps to
     * false.
     */
    val catalogEmptyLiveData = productRepository.productDao.getProductCountLiveData().map {
        it == 0
    }

    /**
     * True when no orders in PENDING or FAILED status remain, so IN_PROGRESS orders are not
     * counted here.
     */
    val pendingOrdersEmptyLiveData = cartRepository.pendingOrderDao.getNotSendPendingOrders(PendingStatus.PENDING, PendingStatus.FAILED)
            .map { it.isEmpty() }

    /**
     * Despite the name, this holds true when there are no returns in PENDING, FAILED or
     * IN_PROGRESS status.
     */
    val pendingDeliveryReturnLiveData = pendingDeliveryReturnRepository.pendingDeliveryReturnDao.getPendingDeliveryReturns(PendingStatus.PENDING, PendingStatus.FAILED,PendingStatus.IN_PROGRESS)
            .map { it.isEmpty() }

    val cartProductsCount = MediatorLiveData<Int>().run {
        addSource(currentClient.getCurrentUserRefLiveData()) { key ->
            Timber.d(key +"Client changed ")
            // A null key is ignored, so the previous client's source stays attached and its last
            // count keeps showing.
            if (key != null) {
                // Without this removal, the old and the new client's sources would both post into
                // the same mediator, and the shown count would flip between them.
                _lastCartProductsCountSource?.let { removeSource(it) }
                _lastCartProductsCountSource = cartRepository.cartDao.getCartItemsCount(key).also {
                    addSource(it) {
                        // postValue lets the DAO source deliver from any thread; the mediator only
                        // emits once it has an observer.
                        postValue(it)
                    }
                }
            }
        }
        this
    }

    /**
     * Uses the same rebinding scheme as cartProductsCount, but for pattern counts and without
     * logging.
     */
    val patternsCount = MediatorLiveData<Int>().run {
        addSource(currentClient.getCurrentUserRefLiveData()) { key ->
            if (key != null) {
                _lastPatternsCountSource?.let { removeSource(it) }
                _lastPatternsCountSource = patternsRepository.patternsDao.getPatternsCount(key).also {
                    addSource(it) {
                        postValue(it)
                    }
                }
            }
        }
        this
    }

    fun isCatalogUpToDate() = catalogUpdate.isCatalogUpToDate()

    fun updateDialogChecked() {
        // Remember when the update dialog was last checked, in memory and in preferences
        val now = System.currentTimeMillis()
        catalogUpdate._lastUpdateDialogCheeked = now
        // apply() writes the preference asynchronously, while the in-memory field above changes at
        // once, and both hold the same timestamp.
        catalogUpdate.preferences.edit().putLong("LAST_UPDATE_DIALOG_CHEEKED", now).apply()
    }

}
