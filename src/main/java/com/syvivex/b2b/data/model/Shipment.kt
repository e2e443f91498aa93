/*
 * Describes a Room row in the "shipment" table that holds currency amounts as strings and its
 * realizations. Room generates internalId when the row is inserted.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "shipment")
data class Shipment(
    var date: String,
    var code: String,
    var xlsUrl: String?,
    var uah: String?,
    var eur: String?,
    var usd: String?,
    var realizations: List<Realization>
) {
    @PrimaryKey(autoGenerate = true)
    var internalId: Long = 0
}
