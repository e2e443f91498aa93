/*
 * Records a favorite product by its ref, which as primary key keeps each product unique.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "favorites")
data class FavoriteModel(
    @PrimaryKey val productRef: String
)
