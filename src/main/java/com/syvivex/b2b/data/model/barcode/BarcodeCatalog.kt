/*
 * Bundles the ProductBarcode and Barcode lists into one value that is not a Room entity.
 */
package com.syvivex.b2b.data.model.barcode

import androidx.annotation.Keep

@Keep
data class BarcodeCatalog(
    val products: List<ProductBarcode>,
    val barcodes: List<Barcode>,
)
