/*
 * Room row in table packing, keyed by ref, pairing a name with an integer coefficient and a
 * unitRef.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "packing")
data class Packing(
    @PrimaryKey
    val ref: String,
    val name: String,
    val coefficient: Int,
    val unitRef: String
)
