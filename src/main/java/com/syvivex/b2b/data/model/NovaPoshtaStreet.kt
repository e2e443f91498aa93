/*
 * Room row in table np_street, keyed by ref and tied to a city through cityRef.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "np_street")
data class NovaPoshtaStreet(
    @PrimaryKey
    val ref: String,
    val cityRef: String,
    val streetType: String,
    val description: String,
    val searchIndex: String
) {
    /**
     * Joins type and name with one space, so an empty streetType leaves a leading space.
     */
    override fun toString() = "$streetType $description"
}
