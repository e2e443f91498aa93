/*
 * Keeps a client's cart patterns (saved lists of products with quantities and manual pricing) in
 * the local database, copies them into the cart, and exchanges them with the server. Each public
 * method does its work inside io and reports back through a callback, a block or posted LiveData
 * rather than a return value. Edits and item removals stamp the owning pattern's updated time in
 * seconds, and syncAllPatterns later sends that time up. The sync uploads every pattern of the
 * current client with its items, then replaces that client's local patterns with the server's
 * answer.
 */
package com.syvivex.b2b.data.repository

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.model.CartItem
import com.syvivex.b2b.data.model.CartPattern
import com.syvivex.b2b.data.model.PatternItem
import com.syvivex.b2b.data.model.PatternProductWithPolicies
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.CartPatternBody
import com.syvivex.b2b.network.PatternItemBody
import com.syvivex.b2b.network.TemplatesBody
import com.syvivex.b2b.network.client.CartApiClient
import com.syvivex.b2b.ui.asReserved
import com.syvivex.b2b.util.io

import java.math.BigDecimal

/**
 * Handles pattern specific storage and synchronisation with the server.
 */
class PatternsRepository(appDatabase: AppDatabase,
                         val currentClient: CurrentClient,
                         private val formDataHolder: FormDataHolder,
                         private val cartApiClient: CartApiClient
) {
    /**
     * Public, unlike the other DAOs, so callers can query patterns directly.
     */
    val patternsDao = appDatabase.patternsDao()
    private val cartDao = appDatabase.cartDao()
    private val productDao = appDatabase.productDao()
    private val pricePolicyDao = appDatabase.pricePolicyDao()

    /**
     * When clearCart is true, form data and the current client's cart are emptied first, with a
     * null client ref falling back to an empty string. Each pattern item then becomes a CartItem
     * with the same client, product, quantity and manual pricing, and block runs only after the
     * insert.
     */
    fun applyPatternToCart(patternId: Long, clearCart: Boolean, block: () -> Unit) {
        io {
            if (clearCart) {
                formDataHolder.clear()
                cartDao.clearCart(currentClient.getAvailableClientRef() ?: "")
            }
            val pattern = patternsDao.getPatternItemsDirectly(patternId)
            cartDao.insertCartItem(pattern.map { CartItem(it.clientRef, it.productRef, it.quantity, it.manualPriceRef, it.manualDiscount, it.manualPrice) })
            block()
        }
    }

    fun editPatternItemQuantity(patternItemId: Long,
                                newQuantity: BigDecimal,
                                manualPriceRef: String?,
                                manualDiscount: BigDecimal,
                                manualPrice: BigDecimal,
                                callback: (Boolean) -> Unit
    ) {
        io {
            // The update runs first, and the item is then read back to find its pattern. A missing
            // id therefore yields callback(false), and no pattern is stamped.
            patternsDao.updatePattern(patternItemId, newQuantity, manualPriceRef, manualDiscount, manualPrice)
            patternsDao.getPatternItemDirectly(patternItemId)?.apply {
                // Time is stored in whole seconds, so 12_345 ms becomes 12.
                patternsDao.setPatternUpdated(this.patternId, System.currentTimeMillis() / 1000)
                callback(true)
            } ?: run {
                callback(false)
            }
        }
    }

    fun getPatternProducts(patternId: Long): MutableLiveData<List<PatternProductWithPolicies>> {
        val liveData: MutableLiveData<List<PatternProductWithPolicies>> = MutableLiveData()

        io {
            val products = patternsDao.getPatternProducts(patternId)

            // The result of map is not kept. The loop fills each composition product's
            // compositionPolicies, compositionBrands and compositionCurrency maps in place, keyed
            // by component product ref, so the posted list carries them. Components missing from
            // the product table are skipped, and a missing policy or brand leaves just that entry
            // out.
            products.map {
                if (it.product.isComposition) {
                    it.product.setComposition?.forEach { s ->
                        productDao.getProductDirectly(s.productRef)?.apply {
                            pricePolicyDao.getPricePolicyByProductRefDirectly(productRef = this.ref)?.let { p -> it.compositionPolicies[this.ref] = p }
                            productDao.getBrandByRefDirectly(this.brandRef)?.let { b -> it.compositionBrands[this.ref] = b }
                            it.compositionCurrency[this.ref] = this.currency
                        }
                    }
                }
            }

            // postValue delivers the list to observers of the LiveData, which is returned right
            // away and holds no value until this point.
            liveData.postValue(products)
        }

        return liveData
    }

    fun removeCartPattern(patternId: Long) {
        io {
            // Passes the current time in seconds along with the id.
            patternsDao.removeCartPatternById(patternId, System.currentTimeMillis() / 1000)
        }
    }

    fun removeItemFromPattern(ref: String, callback: (Boolean) -> Unit) {
        io {
            patternsDao.getPatternItemDirectlyByRef(ref)?.let { item ->
                if (patternsDao.removeItemFromPattern(item.id) > 0) {
                    patternsDao.setPatternUpdated(item.patternId, System.currentTimeMillis() / 1000)
                    callback(true)
                } else {
                    callback(false)
                }
            } ?: run {
                callback(false)
            }
        }
    }

    fun syncAllPatterns(callback: (Boolean) -> Unit) {
        io {
            // Builds one request body per local pattern of the current client, each carrying its
            // guid, name, description, timestamps and all its items including internalId.
            patternsDao.getCartPatternsDirectly(currentClient.getAvailableClientRef() ?: "").map { cartPattern ->
                CartPatternBody(
                            guid = cartPattern.guid,
                            name = cartPattern.name,
                            description = cartPattern.description,
                            clientRef = cartPattern.clientRef,
                            updatedAt = cartPattern.updatedAt,
                            deletedAt = cartPattern.deletedAt,
                        data = patternsDao.getPatternItemsDirectly(cartPattern.id).map { cartPatternItem ->
                            PatternItemBody(cartPatternItem.clientRef,
                                cartPatternItem.productRef,
                                cartPatternItem.quantity,
                                cartPatternItem.manualPriceRef,
                                cartPatternItem.manualDiscount,
                                cartPatternItem.manualPrice,
                                cartPatternItem.internalId
                            )
                        }
                )
            }.also { body ->
                val wish = cartApiClient.api.syncPatterns(TemplatesBody(body)).call()
                // Both branches below test wish.ok, so exactly one callback fires per sync: true
                // after every template is stored, false when the call is not ok.
                if (wish.ok) {
                    val response = wish.successValue!!
                    // The client's local patterns are cleared before the server templates are
                    // inserted, so the server's list replaces the local one rather than merging
                    // into it.
                    patternsDao.clearPatternsForClient(currentClient.getAvailableClientRef() ?: "")
                    response.templates.forEach {
                        CartPattern(it.name, it.clientRef, it.updatedAt).apply {
                            deletedAt = it.deletedAt
                            sync = true
                            description = it.description
                            guid = it.guid
                        }.run {
                            // The value returned by insertCartPattern becomes the patternId of
                            // this template's items. Each item's internalId joins the client and
                            // product refs, so C1 and P9 give C1_P9.
                            patternsDao.insertCartPattern(this)
                        }.also { patternId ->
                            it.data.map { s ->
                                PatternItem(
                                        clientRef = s.clientRef,
                                        productRef = s.productRef,
                                        quantity = s.quantity,
                                        manualPriceRef = s.manualPriceRef,
                                        manualDiscount = s.manualDiscount,
                                        manualPrice = s.manualPrice,
                                        patternId = patternId,
                                        internalId = "${s.clientRef}_${s.productRef}"
                                )
                            }.also {
                                // store each known product as reserved
                                // to make sure we always have all the product data of the pattern
                                // available in our database
                                it.forEach {
                                    // Only products already present locally are reserved, and refs
                                    // not found in the product table are skipped.
                                    productDao.getProductDirectly(it.productRef)?.apply {
                                        cartDao.insertReservedProduct(this.asReserved())
                                    }
                                }
                                // Items are inserted only after their known products have been
                                // stored as reserved.
                                patternsDao.insertCartPatternItems(it)
                            }
                        }
                    }

                    callback(true)
                }
                if (!wish.ok) {
                    callback(false)
                }
            }
        }
    }
}
