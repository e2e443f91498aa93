/*
 * Room entity for the "np_area" table keyed by ref, whose string form is its description.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "np_area")
data class NovaPoshtaArea(
    @PrimaryKey val ref: String,
    val description: String,
    val searchIndex: String
) {
    /**
     * Returning the description lets adapters that call toString display the area's readable name.
     */
    override fun toString(): String {
        return description
    }
}
