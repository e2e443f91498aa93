/*
 * Room row of the blocked_brand table, holding a brand ref as primary key and its description.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "blocked_brand")
data class BlockedBrand(
    @PrimaryKey
    val ref: String,
    val description: String
)
