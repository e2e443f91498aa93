/*
 * Room row in table np_department, keyed by ref and tied to a city through cityRef, carrying the
 * warehouse type and its volume and weight limits.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvivex.b2b.data.enums.NovaPoshtaDepartmentType

@Keep
@Entity(tableName = "np_department")
data class NovaPoshtaDepartment(
    @PrimaryKey
    val ref: String,
    val cityRef: String,
    val description: String,
    val number: Int,
    val typeOfWarehouse: NovaPoshtaDepartmentType,
    val maxVolumeAllowed: Double,
    val maxWeightAllowed: Double,
    val searchIndex: String
) {
    /**
     * String conversion yields only description, so number, type and limits never appear in that
     * text.
     */
    override fun toString() = description
}
