/*
 * Room row in table np_city, keyed by ref; toString returns only description, so string conversion
 * shows just the name.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "np_city")
data class NovaPoshtaCity(
    @PrimaryKey
    val ref: String,
    val areaRef: String,
    val description: String,
    val searchIndex: String
) {
    override fun toString() = description
}
