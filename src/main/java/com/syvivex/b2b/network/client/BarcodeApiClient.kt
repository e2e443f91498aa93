/*
 * Fetches the barcode catalogue and splits it into two row lists: product rows, each holding its
 * barcodes as text, and one Barcode row per barcode. A missing product list gives an empty
 * catalogue.
 */
package com.syvivex.b2b.network.client

import com.syvivex.b2b.data.model.barcode.Barcode
import com.syvivex.b2b.data.model.barcode.BarcodeCatalog
import com.syvivex.b2b.data.model.barcode.ProductBarcode
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.api.BarcodeApi
import com.syvivex.b2b.util.Wish

class BarcodeApiClient(
    @JvmField val api: BarcodeApi
) {
    /**
     * One product row per catalogue product (with its barcodes as text) and one barcode row per
     * barcode, keyed by the product's nomenclature ref.
     */
    fun getCatalog(): Wish<BarcodeCatalog> = api.getBarcodeCatalog()
        .call()
        .map { response ->
            val products = response.productResponses.orEmpty()
            // Each barcode appears twice: as text in its product's barcodes list and as its own
            // Barcode row with the ref carried by that barcode entry. sku is stored in its string
            // form.
            BarcodeCatalog(
                products = products.map { product ->
                    ProductBarcode(
                        id = 0,
                        ref = product.ref,
                        art = product.art,
                        barcodes = product.barcodes.map { it.barcode },
                        description = product.description,
                        sku = product.sku.toString()
                    )
                },
                barcodes = products.flatMap { product ->
                    product.barcodes.map { Barcode(id = 0, ref = it.ref, barcode = it.barcode) }
                }
            )
        }
}
