/*
 * Adapts the catalog, client-data and product-link APIs into app model objects. Most methods issue
 * one request, run it through call(), and convert the response inside Wish.map into shipments,
 * return invoices, promotions, remote messages, a Client or a plain URL string. The mapping also
 * normalises server data. Optional text and amounts pass through switchNullIfEmpty and
 * switchNullIfZero, missing strings get placeholders, and unknown enum codes fall back to
 * defaults. The class keeps no state beyond the four injected API interfaces, so its methods can
 * be called in any order.
 */
package com.syvivex.b2b.network.client

import com.syvivex.b2b.data.model.Action
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.Priority
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.data.model.ProductReturnInvoice
import com.syvivex.b2b.data.model.Realization
import com.syvivex.b2b.data.model.RemoteMessage
import com.syvivex.b2b.data.model.ReturnInvoice
import com.syvivex.b2b.data.model.Shipment
import com.syvivex.b2b.data.model.ShipmentProduct
import com.syvivex.b2b.data.model.Total
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.extensions.switchNullIfEmpty
import com.syvivex.b2b.extensions.switchNullIfZero
import com.syvivex.b2b.network.api.CatalogApi
import com.syvivex.b2b.network.api.ClientDataApi
import com.syvivex.b2b.network.api.ProductLinkApi
import com.syvivex.b2b.network.api.SearchApi
import com.syvivex.b2b.network.toClientModel
import com.syvivex.b2b.network.toModelList
import com.syvivex.b2b.util.Wish
import java.math.BigDecimal

class CatalogApiClient(
    @JvmField val api: CatalogApi,
    @JvmField val searchApi: SearchApi,
    @JvmField val clientDataApi: ClientDataApi,
    @JvmField val productLinkApi: ProductLinkApi,
) {
    /**
     * Builds a three-level tree for the given ref: shipments hold realizations, which hold
     * products. Shipment amounts per currency (uah, eur, usd) and realization totals go through
     * switchNullIfZero, and optional text fields go through switchNullIfEmpty. Product lines are
     * copied field for field without normalisation.
     */
    fun getShipments(ref: String): Wish<List<Shipment>> {
        return api.getShipments(ref)
            .call()
            .map { response ->
                response.shipments.map { shipment ->
                    Shipment(
                        date = shipment.date,
                        code = shipment.code,
                        xlsUrl = shipment.xlsUrl.switchNullIfEmpty(),
                        uah = shipment.uah.switchNullIfZero(),
                        eur = shipment.eur.switchNullIfZero(),
                        usd = shipment.usd.switchNullIfZero(),
                        realizations = shipment.realizations.map { realization ->
                            Realization(
                                status = realization.status,
                                realizationCode = realization.realizationCode.switchNullIfEmpty(),
                                // The date only makes sense when a realization code is present
                                realizationDate = if (realization.realizationCode.isNullOrEmpty()) null else realization.realizationDate,
                                ttn = realization.ttn.switchNullIfEmpty(),
                                address = realization.address.switchNullIfEmpty(),
                                phone = realization.phone.switchNullIfEmpty(),
                                info = realization.info.switchNullIfEmpty(),
                                comment = realization.comment.switchNullIfEmpty(),
                                realizationTotalUah = realization.realizationTotalUah.switchNullIfZero(),
                                realizationTotalEur = realization.realizationTotalEur.switchNullIfZero(),
                                realizationTotalUsd = realization.realizationTotalUsd.switchNullIfZero(),
                                products = realization.products.map { product ->
                                    ShipmentProduct(
                                        vendorCode = product.vendorCode,
                                        name = product.name,
                                        unit = product.unit,
                                        quantity = product.quantity,
                                        price = product.price,
                                        sum = product.sum,
                                        currency = product.currency
                                    )
                                }
                            )
                        }
                    )
                }
            }
    }

    /**
     * Every mapped invoice gets id 0L. A missing code or date becomes "-", so the model always
     * holds a non-null string for both.
     */
    fun getReturnInvoices(ref: String): Wish<List<ReturnInvoice>> {
        // Product price, sum and each total value are rebuilt as BigDecimal from their string
        // form, so a value that prints as 12.5 becomes exactly 12.5. If the source is a Double,
        // constructing BigDecimal from it directly would instead carry its binary expansion.
        return api.getReturnInvoices(ref)
            .call()
            .map { response ->
                response.returnInvoices.map { invoice ->
                    ReturnInvoice(
                        id = 0L,
                        code = invoice.code ?: "-",
                        date = invoice.date ?: "-",
                        products = invoice.products.map { product ->
                            ProductReturnInvoice(
                                currency = product.currency,
                                name = product.name,
                                oldCode = product.oldCode,
                                price = BigDecimal(product.price.toString()),
                                quantity = product.quantity,
                                sum = BigDecimal(product.sum.toString()),
                                unit = product.unit,
                                canceled = product.canceled
                            )
                        },
                        total = invoice.total.map { total ->
                            Total(currency = total.currency, value = BigDecimal(total.value.toString()))
                        },
                        toWork = invoice.toWork,
                        takenAway = invoice.takenAway,
                        closed = invoice.closed,
                        rejected = invoice.rejected,
                        refunded = invoice.refunded,
                        number = invoice.number,
                    )
                }
            }
    }

    /**
     * A null expiresAt becomes Long.MAX_VALUE, so the promotion compares as never expiring. A
     * priority code with no matching Priority.value falls back to Priority.LOW, and every
     * promotion gets id 0L.
     */
    fun getPromotions(): Wish<List<Promotion>> {
        return productLinkApi.getPromotions()
            .call()
            .map { promotions ->
                promotions.map { promotion ->
                    val isODEBC = promotion.isDefective == true


                    // isODEBC is true only when isDefective is exactly true, so a null flag takes
                    // the ordinary action lookup in the else branch.
                    Promotion(
                        id = 0L,
                        imageUrl = promotion.imageUrl,
                        title = promotion.title,
                        description = promotion.description,
                        shortDescription = promotion.shortDescription,
                        // Defective promotions map the open actions to their defective counterparts
                        action = if (isODEBC) {
                            // For example, a defective promotion whose action string equals
                            // Action.OPEN_CATEGORY.value yields OPEN_DEFECTIVE_CATEGORY. Any other
                            // string falls through to the normal value lookup.
                            when (promotion.action) {
                                Action.OPEN_BRAND.value -> Action.OPEN_DEFECTIVE_BRAND
                                Action.OPEN_CATEGORY.value -> Action.OPEN_DEFECTIVE_CATEGORY
                                Action.OPEN_BRAND_CATEGORY.value -> Action.OPEN_DEFECTIVE_BRAND_CATEGORY
                                else -> Action.values().firstOrNull {
                                    // An action string with no matching Action.value becomes
                                    // Action.NONE, in this branch and in the non-defective one.
                                    it.value == promotion.action
                                } ?: Action.NONE
                            }
                        } else {
                            // Non-defective promotions match the action string against
                            // Action.value directly, so an OPEN_BRAND string stays OPEN_BRAND and
                            // never becomes the defective variant.
                            Action.values().firstOrNull {
                                it.value == promotion.action
                            } ?: Action.NONE
                        },
                        data = promotion.data,
                        expiresAt = promotion.expiresAt ?: Long.MAX_VALUE,
                        priority = Priority.values().firstOrNull { it.value == promotion.priority } ?: Priority.LOW,
                        accessByBrands = promotion.accessByBrands,
                        accessByCategories = promotion.accessByCategories
                    )
                }
            }
    }

    /**
     * Only the url field of the response is kept.
     */
    fun getProductPortraitLink(clientRef: String): Wish<String> {
        return productLinkApi.getProductPortraitLink(clientRef)
            .call()
            .map { it.url }
    }

    /**
     * Same shape as getProductPortraitLink, but keyed by a product ref instead of a client ref.
     */
    fun getProductLink(productRef: String): Wish<String> {
        return productLinkApi.getProductLink(productRef)
            .call()
            .map { it.url }
    }

    /**
     * A count of 0 calls the parameterless getRemoteMessages overload, and any other value,
     * negative ones included, is passed through as the count. Both branches convert the response
     * with toModelList.
     */
    fun getRemoteMessages(count: Int): Wish<List<RemoteMessage>> {
        return if (count == 0)  {
            productLinkApi.getRemoteMessages()
                .call()
                .map { response ->
                    response.toModelList()
                }
        } else {
            productLinkApi.getRemoteMessages(count)
                .call()
                .map { response ->
                    response.toModelList()
                }
        }
    }

    /**
     * Requests remote messages without a count and assigns notViewedNoticesCount to a local
     * variable inside the map lambda. The function returns that local, which starts at 0.
     */
    fun getNewNotificationsCount(): Int {
        var count = 0
        productLinkApi.getRemoteMessages()
            .call()
            .map { response ->
                count = response.notViewedNoticesCount
            }
        return count
    }

    /**
     * The client-data response for clientRef is converted with toClientModel.
     */
    fun getClientData(clientRef: String): Wish<Client> {
        return clientDataApi.getClientData(clientRef)
            .call()
            .map { it.toClientModel() }

    }
}
