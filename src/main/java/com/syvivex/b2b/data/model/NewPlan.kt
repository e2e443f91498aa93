/*
 * Room entity for the "new_plan" table, one row per product and client, with proceeds and quantity
 * stored as strings.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "new_plan")
data class NewPlan(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val productRef: String,
    val clientRef: String,
    val proceeds: String,
    val quantity: String,
    var brandRef: String? = null,
    var categoryRef: String? = null,
)
