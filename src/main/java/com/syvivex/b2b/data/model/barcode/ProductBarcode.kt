/*
 * Room entity for table product_barcode, holding a product's ref, art, description and optional
 * sku along with its list of barcode strings.
 */
package com.syvivex.b2b.data.model.barcode

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "product_barcode")
data class ProductBarcode(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val ref: String,
    val art: String,
    val barcodes: List<String>,
    val description: String,
    val sku: String?
)
