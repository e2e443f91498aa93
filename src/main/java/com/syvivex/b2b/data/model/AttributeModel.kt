/*
 * Room row of the attributes table, keyed by ref, with a name, a filter flag and a sort order.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "attributes")
data class AttributeModel(
    @PrimaryKey val ref: String,
    val name: String,
    val isFilter: Boolean,
    val sort: Int
)
