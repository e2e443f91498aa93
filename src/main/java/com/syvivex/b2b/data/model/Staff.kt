/*
 * Room entity for the staffs table, where each row is keyed by its ref string.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "staffs")
@Keep
data class Staff(
    @PrimaryKey val ref: String,
    val description: String
)
