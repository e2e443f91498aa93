/*
 * Builds, stores and sends delivery return requests. Return limits come from the API, for the
 * selected client or for the current account, and are joined with return reasons and locally
 * stored products to form selectable cart rows. Creating a return fetches the limits again and
 * checks the chosen quantities against them. It then inserts a PENDING record and sends it right
 * away; a lost connection leaves the record for a network-constrained worker. Resending by id
 * first claims the record under a shared lock by switching it to IN_PROGRESS, then moves it to
 * SUCCESS, PENDING or FAILED depending on the outcome.
 */
package com.syvivex.b2b.data.repository

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.model.DeliveryReturnCartProduct
import com.syvivex.b2b.data.model.DeliveryReturnReservedProduct
import com.syvivex.b2b.data.model.PendingDeliveryReturn
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.livedata.CartUpdateLiveData
import com.syvivex.b2b.network.ReturnDeliveryData
import com.syvivex.b2b.network.ReturnOrderBody
import com.syvivex.b2b.network.ReturnProductBody
import com.syvivex.b2b.network.client.DeliveryReturnClient
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.io
import com.syvivex.b2b.work.PendingDeliveryReturnWorker

import java.math.BigDecimal

import kotlin.random.Random

import timber.log.Timber

// Shared by every repository instance so that one record is claimed by one sender at a time.
private val pendingStatusLock = Any()

/**
 * Holds no mutable state of its own. What lasts between calls lives in the pending delivery return
 * table, reached through the DAOs taken from the database.
 */
class DeliveryReturnRepository(
    appDatabase: AppDatabase,
    private val currentClient: CurrentClient,
    private val deliveryReturnClient: DeliveryReturnClient,
    cartUpdateLiveData: CartUpdateLiveData,
) {

    private val cartDao = appDatabase.cartDao()
    private val accountDao = appDatabase.accountDao()
    private val productDao = appDatabase.productDao()

    // Public, so callers can query or observe the pending table directly instead of going through
    // this repository.
    val pendingDeliveryReturnDao = appDatabase.pendingDeliveryReturnDao()

    // Fetches limits first and reasons second. Either failure is passed to the callback and stops
    // the method, so the caller gets exactly one Wish: a list of rows or an exception.
    fun getReturnListAndLimitsAsDeliveryReturn(callback: (Wish<List<DeliveryReturnCartProduct>>) -> Unit) = io {
        val returnListAndLimits = if(currentClient.isClientSelected()) {
            // A selected client with a null code still takes the per-client endpoint, with an
            // empty code.
            deliveryReturnClient.api.getReturnListAndLimitsForClient(currentClient._code ?: "").call()
        } else {
            deliveryReturnClient.api.getReturnListAndLimits().call()
        }

        if (returnListAndLimits.ok) {
            val returnLimitsByProductRef = returnListAndLimits.successValue!!
            val productRefs = returnLimitsByProductRef.keys
            val returnReasonsWishes = deliveryReturnClient.api.getReturnReasons().call()

            if (returnReasonsWishes.ok) {
                val returnReasons = returnReasonsWishes.successValue!!
                val account = accountDao.getAccountDirectly()
                // Without manager permissions only the reasons meant for clients are offered
                val returnReasonsByRef = if (account?.hasManagerPermissions != true) {
                    // Builds a map from each reason ref to its `uk` name. If two reasons share a
                    // ref, toMap keeps the last one.
                    returnReasons.filter { it.forClient }.map { it.ref to it.name.uk }.toMap()
                } else {
                    returnReasons.map { it.ref to it.name.uk }.toMap()
                }

                // Each key of the limits map is looked up as a local product, and refs with no
                // stored product are dropped, so the list can be shorter than the limits map.
                val reservedCartProducts = productRefs.mapNotNull { productDao.getProductDirectly(it) }
                    .map {

                        // Falls back to zero if the stored product's ref is not a key of the
                        // limits map.
                        val returnLimit = returnLimitsByProductRef[it.ref] ?: BigDecimal.ZERO

                        // Only returnLimit and returnReasonsByRef come from the server. Every
                        // other argument is copied from the stored product or set to a zero, null,
                        // empty or fixed value, so each row starts with nothing selected.
                        DeliveryReturnCartProduct(
                            it.ref,
                            it.vendorCode,
                            it.name,
                            it.sdCode,
                            it.currency,
                            it.coefficient,
                            it.sortOrder,
                            it.brandRef,
                            it.categoryRef,
                            it.groupRef,
                            BigDecimal.ZERO,
                            null,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            true,
                            null,
                            0.0,
                            null,
                            it.basicUnitName,
                            it.basicUnitRef,
                            it.prices.toMutableList(),
                            it.packings.toMutableList(),
                            it.grate,
                            it.fragile,
                            it.glass,
                            null,
                            null,
                            BigDecimal.ZERO,
                            it.weight,
                            it.volume,
                            "",
                            false,
                            it.tradeCategoryId,
                            it.type,
                            it.setComposition?.toMutableList(),
                            it.analogs,
                            it.functionalAttributeRef,
                            it.art,
                            it.isIgnoreWholesaleRate,
                            "",
                            returnLimit,
                            BigDecimal.ZERO,
                            returnReasonsByRef,
                            null,
                        )

                    }

                callback(Wish(reservedCartProducts))
            } else if (!returnReasonsWishes.ok) {
                callback(Wish(returnReasonsWishes.exceptionValue!!))
            }


        } else if (!returnListAndLimits.ok) {
            callback(Wish(returnListAndLimits.exceptionValue!!))
        }

    }

    // A missing record is reported as a successful empty list, not as an exception.
    fun getPendingDeliveryReturnItems(id: Long, callback: (Wish<List<DeliveryReturnReservedProduct>>) -> Unit) = io {

        val pendingDeliveryReturn = pendingDeliveryReturnDao.getPendingDeliveryReturnByIdDirectly(id)

        if (pendingDeliveryReturn == null) {
            // TODO handle missing order
            callback(Wish(emptyList()))
        } else {
            val pendingDeliveryReturnProducts = pendingDeliveryReturnDao.getPendingDeliveryReturnCartProducts(pendingDeliveryReturn)
            callback(Wish(pendingDeliveryReturnProducts))
        }
    }

    // Fresh limits are fetched instead of trusting the rows the caller holds, because limits may
    // have changed since the list was shown.
    fun createPendingDeliveryReturn(
        comment: String,
        products: List<DeliveryReturnCartProduct>,
        callback: (Wish<Boolean>) -> Unit
    ) = io {
        // TODO add error message constants

        val returnListAndLimits = if(currentClient.isClientSelected()) {
            deliveryReturnClient.api.getReturnListAndLimitsForClient(currentClient._code ?: "").call()
        } else {
            deliveryReturnClient.api.getReturnListAndLimits().call()
        }

        if (returnListAndLimits.ok) {
            val returnLimitsByProductRef = returnListAndLimits.successValue!!
            // First pass: every product must still appear in the limits map. return@io leaves the
            // whole io block, so nothing is stored or sent.
            products.forEach { product ->
                if (returnLimitsByProductRef[product.ref] == null) {
                    callback(Wish(HandledException("Необхідно переоформити повернення, вказано неактуальні дані")))
                    return@io
                }
            }

            // Second pass: the selected count may not exceed the limit. With a limit of 5, a
            // selection of 5 passes and 6 is rejected.
            products.forEach { product ->
                //checks if we can create delivery return for the product
                if ((returnLimitsByProductRef[product.ref] ?: BigDecimal.ZERO) < product.selectedCount) {
                    callback(Wish(HandledException("Необхідно переоформити повернення, вказано неактуальні дані")))
                    return@io
                }
            }

            // A nonnegative Int below Int.MAX_VALUE, sent in the body and kept as a string on the
            // record.
            val returnOrderId = Random.nextInt(0, Int.MAX_VALUE)

            val timestamp = System.currentTimeMillis()
            val pendingStatus = PendingStatus.PENDING

            val body = ReturnOrderBody(
                clientRef = currentClient._ref,
                data =
            ReturnDeliveryData(
                orderId = returnOrderId,
                    comment = comment,
            products = products.map {
                    // Reverse lookup in the reasons map: the first entry whose name equals
                    // selectedReason supplies the ref. With {"r1" to "Damaged"} and a selection of
                    // "Damaged", the ref is "r1"; with no match it is an empty string.
                    val reason: String =
                        it.reasons.entries.firstOrNull { reason -> reason.value == it.selectedReason }?.key
                            ?: ""
                    ReturnProductBody(
                        ref = it.ref,
                        quantity = it.selectedCount,
                        reasonRef = reason,
                    )
                },
            ) )


            val pendingDeliveryReturn = PendingDeliveryReturn(
                timestamp = timestamp,
                status = pendingStatus,
                retryCount = 0,
                body = body,
                orderId = returnOrderId.toString(),
            )

            // The generated row id is written back so the later update hits the same row. That
            // same id, not orderId, is what the worker receives.
            val id = pendingDeliveryReturnDao.insert(pendingDeliveryReturn)
            pendingDeliveryReturn.id = id

            val sendRequestWish = deliveryReturnClient.api.sendRequest(pendingDeliveryReturn.body).call()

            // On failure the record stays PENDING with retryCount 0, and the callback receives the
            // failure; a lost connection hands its id to a worker that runs once a network is
            // available.
            if (sendRequestWish.ok) {
                val body = sendRequestWish.successValue!!
                pendingDeliveryReturn.timestamp = System.currentTimeMillis()
                pendingDeliveryReturn.status = PendingStatus.SUCCESS
                pendingDeliveryReturnDao.update(pendingDeliveryReturn)
            } else if (sendRequestWish.exceptionValue!! is NoConnectionException) {
                // The work waits for a connected network. It carries the record's row id under
                // KEY_ORDER_ID and is tagged so it can be found by tag.
                WorkManager.getInstance().enqueue(
                    OneTimeWorkRequest.Builder(PendingDeliveryReturnWorker::class.java)
                        .addTag("PENDING_DELIVERY_RETURN")
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInputData(Data.Builder().putLong("KEY_ORDER_ID", id).build())
                        .build()
                )
            }

            // The send result is mapped to a Boolean for the caller.
            callback(sendRequestWish.map { true })
        } else if (!returnListAndLimits.ok) {
            callback(Wish(returnListAndLimits.exceptionValue!!))
        }


    }

    // Deletes the record whatever its status.
    fun removePendingDeliveryReturn(id: Long) = io {
        pendingDeliveryReturnDao.removePendingDeliveryReturn(id)
    }

    // Runs the synchronous send inside io and hands its result to the callback.
    fun sendPendingDeliveryReturnById(id: Long, callback: (Wish<Boolean>) -> Unit) = io {
        callback(sendPendingDeliveryReturnByIdDirectly(id))
    }

    // Synchronous; the result is returned instead of passed to a callback. A record already
    // IN_PROGRESS is refused with an error, and a record that no longer exists counts as done and
    // returns Wish(true).
    fun sendPendingDeliveryReturnByIdDirectly(id: Long): Wish<Boolean> {
        return try {
            // The read, the IN_PROGRESS check and its write run under one lock, so only one
            // caller can move a record out of its previous status.
            val pendingDeliveryReturn = synchronized(pendingStatusLock) {
                pendingDeliveryReturnDao.getPendingDeliveryReturnByIdDirectly(id)?.also {
                    if (it.status == PendingStatus.IN_PROGRESS) {
                        // This return leaves sendPendingDeliveryReturnByIdDirectly itself, and the
                        // lock is released as synchronized exits.
                        return Wish(HandledException(ua.com.evnotia.demo.R.string.error_delivery_return_item_already_in_progress))
                    }

                    // Marking the record IN_PROGRESS before the lock is released is what makes a
                    // second concurrent caller take the refusal branch above.
                    it.status = PendingStatus.IN_PROGRESS
                    pendingDeliveryReturnDao.update(it)
                }
            }
            if (pendingDeliveryReturn == null) {
                Timber.w("Pending delivery return $id does not exist any more")
                return Wish(true)
            } else {
                // The network call runs outside the lock, so sending one record does not block
                // claims on others.
                val sendRequestWish = deliveryReturnClient.api.sendRequest(pendingDeliveryReturn.body).call()

                if (sendRequestWish.ok) {
                    val body = sendRequestWish.successValue!!
                    pendingDeliveryReturn.timestamp = System.currentTimeMillis()
                    pendingDeliveryReturn.status = PendingStatus.SUCCESS
                    pendingDeliveryReturnDao.update(pendingDeliveryReturn)
                }

                if (!sendRequestWish.ok) {
                    val exception = sendRequestWish.exceptionValue!!
                    // A lost connection puts the record back to PENDING so it can be claimed and
                    // sent again. Any other error leaves it FAILED with the exception's text. Both
                    // paths add one to retryCount.
                    if (exception is NoConnectionException) {
                        pendingDeliveryReturn.status = PendingStatus.PENDING
                        pendingDeliveryReturn.retryCount++
                    } else {
                        pendingDeliveryReturn.status = PendingStatus.FAILED
                        pendingDeliveryReturn.error = exception.getText()
                        pendingDeliveryReturn.retryCount++
                    }

                    pendingDeliveryReturnDao.update(pendingDeliveryReturn)
                }

                // Maps the send result to a Boolean with sendRequestWish.ok.
                return sendRequestWish.map { sendRequestWish.ok }
            }
        } catch (th: Throwable) {
            Timber.e(th)

            // Anything thrown after the claim would otherwise leave the record IN_PROGRESS and
            // refuse every later send. It is therefore marked FAILED here, and a failure of this
            // update is only logged, so the method still returns the internal-error Wish.
            try {
                val pendingDeliveryReturn = pendingDeliveryReturnDao.getPendingDeliveryReturnByIdDirectly(id)
                if (pendingDeliveryReturn != null) {
                    pendingDeliveryReturn.status = PendingStatus.FAILED
                    pendingDeliveryReturn.error = th.message
                    pendingDeliveryReturn.retryCount++
                    pendingDeliveryReturnDao.update(pendingDeliveryReturn)
                }
            } catch (th2: Throwable) {
                Timber.e(th2, "Failed to update failed pending status")
            }

            return Wish(HandledException(ua.com.evnotia.demo.R.string.error_failed_to_create_delivery_return_internal_error))
        }
    }
}
