/*
 * Room row for a product group, keyed by ref, with an optional parentRef and a name.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "product_group")
data class ProductGroup(
    @PrimaryKey val ref: String,
    val parentRef: String?,
    val name: String
)
