/*
 * Room row in table oddments holding one product's stock, keyed by productRef; total is fixed,
 * while lastUpdate, warehouse, data and supplyDate can be reassigned.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "oddments")
data class Oddments (
    @PrimaryKey
    val productRef: String,
    var lastUpdate: Long,
    val total: Double,
    var warehouse: Map<Long, Double>,
    var data: String,
    var supplyDate: Long?
)
