/*
 * Loads stored pending orders and their reserved products, copies an order back into the cart, and
 * sends orders. Results reach the UI through caller callbacks or through new MutableLiveData
 * filled with postValue. Copying an order writes CartItem and ReservedProduct rows through the
 * DAOs and announces each added item on cartUpdateLiveData.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.model.CartItem
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.livedata.CartUpdateLiveData
import com.syvivex.b2b.livedata.PendingOrderUpdateLiveData
import com.syvivex.b2b.network.ProductBody
import com.syvivex.b2b.ui.asReserved
import com.syvivex.b2b.util.io

import java.math.BigDecimal

class PendingOrderViewModel(
    val cartRepository: CartRepository,
    private val currentClient: CurrentClient,
    private val cartUpdateLiveData: CartUpdateLiveData,
    val urls: ProjectUrls,
    val pendingOrderUpdateLiveData: PendingOrderUpdateLiveData,
    appDatabase: AppDatabase
) : BaseViewModel() {

    private val productDao = appDatabase.productDao()
    private val cartDao = appDatabase.cartDao()

    fun getPendingOrderByIdDirectly(orderId: Long, callback: (PendingOrder) -> Unit) {
        io {
            // The callback is invoked inside the io block, and the !! throws there if no order has
            // this id.
            callback(cartRepository.pendingOrderDao.getPendingOrderByIdDirectly(orderId)!!)
        }
    }

    fun getPendingOrderItems(orderId: Long): MutableLiveData<List<ReservedProduct>> =
        MutableLiveData<List<ReservedProduct>>().apply {
            cartRepository.getPendingOrderItems(orderId) {
                if (it.ok) {
                    // Failed lookups post nothing, so observers only receive successful item
                    // lists.
                    postValue(it.successValue!!)
                }
            }
        }

    fun putPendingOrderToCart(order: PendingOrder, callback: (Boolean) -> Unit) {
        io {
            // Stays true only if every product could be put into the cart
            val allAdded = booleanArrayOf(true)

            // Merge products with the same ref, summing their quantities
            val rawProducts = arrayListOf<ProductBody>()
            order.body.data.forEach { body ->
                body.products.forEach {
                    // For example, refs A(2), B(1) and A(3) across bodies become B(1), A(5). The
                    // merged entry is removed and then re-added, so it moves to the end and keeps
                    // the later body's other fields.
                    rawProducts.firstOrNull { p ->
                        p.ref == it.ref
                    }?.let { p ->
                        val quantity = p.quantity + it.quantity
                        rawProducts.remove(p)
                        rawProducts.add(it.copy(quantity = quantity))
                    } ?: rawProducts.add(it)
                }
            }

            val clientRef = currentClient.availableClientRef
            // When no client is available, the cart is left untouched and the caller gets false.
            if (clientRef == null) {
                callback(false)
                return@io
            }
            // The cart is cleared before anything is inserted, so the order's products replace
            // what was there.
            cartRepository.clearCartDirectly()

            // Products absent from the local product table are skipped and clear the flag.
            rawProducts.forEach { body ->
                productDao.getProductDirectly(body.ref)?.also {
                    if (clientRef != null) {
                        val item = CartItem(
                            clientRef = clientRef,
                            productRef = body.ref,
                            quantity = body.quantity,
                            manualPriceRef = body.manualPriceRef,
                            manualDiscount = body.manualDiscount ?: BigDecimal.ZERO,
                            manualPrice = body.manualPrice ?: BigDecimal.ZERO,
                        )
                        // Each matched product gets a cart row and a reserved copy of the product,
                        // and observers hear about that single item at once.
                        cartDao.insertCartItem(item)
                        cartDao.insertReservedProduct(it.asReserved())
                        cartUpdateLiveData.postValue(listOf(item))
                    } else {
                        allAdded[0] = false
                    }
                } ?: run {
                    allAdded[0] = false
                }
            }
            // The callback fires once, after every product has been tried, so the products that
            // were found stay in the cart even when the result is false.
            callback(allAdded[0])
        }
    }

    fun sendPendingOrder(id: Long) =
        MutableLiveData<Unit>().apply {
            // A success posts Unit and a failure passes the exception to postError; the two checks
            // exclude each other, so exactly one of them runs for each result.
            cartRepository.sendPendingOrderById(id) {
                if (it.ok) {
                    val success = it.successValue!!
                    postValue(Unit)
                }
                if (!it.ok) {
                    postError(it.exceptionValue!!)
                }
            }
        }

}
