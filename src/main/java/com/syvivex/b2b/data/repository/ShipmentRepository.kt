/*
 * Loads return invoices and shipments for the current client from the catalog API into the
 * shipment DAO, and looks up delivery statuses for tracking numbers through the Nova Posta client.
 * Each method runs its work inside io. The fetch methods write to the DAO only on a successful
 * result and then answer through a callback. The status lookup returns its LiveData at once and
 * posts into it later.
 */
package com.syvivex.b2b.data.repository

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.network.client.CatalogApiClient
import com.syvivex.b2b.network.client.NovaPostaApiClient
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.Wish

import timber.log.Timber

class ShipmentRepository(
    appDatabase: AppDatabase,
    private val apiClient: CatalogApiClient,
    private val novaPostaApiClient: NovaPostaApiClient,
    private val currentClient: CurrentClient
) {
    val shipmentDao = appDatabase.shipmentDao()

    fun fetchReturnInvoices(callback: (Wish<Boolean>) -> Unit) {
        io {
            // Falls back to an empty string when _code is null; fetchShipments reads
            // availableClientRef instead.
            val clientRef = currentClient._code ?: ""
            val wish = apiClient.getReturnInvoices(clientRef)

            if (wish.ok) {
                shipmentDao.clearInsertReturnInvoices(wish.successValue!!)
            }

            // The mapping lambda ignores its argument and returns wish.ok, so the callback result
            // carries the success flag.
            callback(wish.map { wish.ok })
        }
    }

    fun fetchShipments(callback: (Wish<Boolean>) -> Unit) {
        io {
            val clientRef = currentClient.availableClientRef ?: ""
            val wish = apiClient.getShipments(clientRef)

            if (wish.ok) {
                shipmentDao.clearInsert(wish.successValue!!)
            }

            callback(wish.map { wish.ok })
        }
    }

    /**
     * A null ttnList sends no request and posts nothing; a thrown exception is logged and posts an
     * empty list.
     */
    fun getNovaPostaStatus(ttnList: ArrayList<String>?): MutableLiveData<List<Pair<String, String>?>?> {

        val livedata =  MutableLiveData<List<Pair<String, String>?>?>()

        io {
            try {
                val wish = ttnList?.let { novaPostaApiClient.getStatus(it) }

                if (wish != null) {
                    if (wish.ok) {
                        val body = wish.successValue!!

                        livedata.postValue(body.data.map { task ->
                            Pair(task.Number, task.Status)
                        })
                    }
                }

                // wish is non-null only when ttnList was non-null, so ttnList!! below follows; on
                // failure every tracking number is paired with the error's msg or a fixed fallback
                // text.
                if (wish != null) {
                    if (!wish.ok) {
                        val value = wish.exceptionValue!!

                        livedata.postValue(ttnList!!.map { task ->
                            Pair(task, value.msg ?: "Не доступно")
                        })
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                livedata.postValue(emptyList())
            }
        }

        return livedata
    }
}
