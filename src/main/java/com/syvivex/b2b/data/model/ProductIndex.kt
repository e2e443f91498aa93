/*
 * Room row keyed by ref that holds a data string; vendorCode and sdCode stay mutable after
 * construction.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "product_index")
data class ProductIndex(
    @PrimaryKey
    val ref: String,
    val data: String,
    var vendorCode: String,
    var sdCode: String
)
