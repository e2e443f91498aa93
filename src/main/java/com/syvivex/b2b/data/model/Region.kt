/*
 * Room entity for one row of the region table, keyed by ref.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "region")
data class Region(
    @PrimaryKey
    val ref: String,
    val name: String
)
