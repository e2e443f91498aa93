/*
 * Room entity in table functional_attributes, keyed by ref, with a nullable parentRef.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "functional_attributes")
data class FunctionalAttribute(
    @PrimaryKey val ref: String,
    val description: String,
    val parentRef: String?
)
