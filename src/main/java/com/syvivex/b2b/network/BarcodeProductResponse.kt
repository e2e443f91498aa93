/*
 * One product entry of the barcode catalog, carrying its own barcode list.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class BarcodeProductResponse(
        val art: String,
        val barcodes: List<BarcodeResponse>,
        val description: String,
        val ref: String,
        val sku: Int
)
