/*
 * Room row in product_unit pairing a unit ref key with its name.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "product_unit")
data class ProductUnit(
    @PrimaryKey val ref: String,
    val name: String
)
