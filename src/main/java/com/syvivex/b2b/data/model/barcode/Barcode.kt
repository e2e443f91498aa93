/*
 * Room entity for table barcode, storing one barcode string with a ref per row.
 */
package com.syvivex.b2b.data.model.barcode

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "barcode")
data class Barcode(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val ref: String,
    val barcode: String,
)
