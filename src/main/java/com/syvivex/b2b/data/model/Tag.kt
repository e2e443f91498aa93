/*
 * Room entity for the tags table that attaches a name/value pair to a product through productRef.
 * Room generates id on insert, so a tag that has not been saved yet has id 0. Equality and hashing
 * both use id, productRef, name and value, so two unsaved tags with the same fields count as
 * equal.
 */
package com.syvivex.b2b.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "tags")
class Tag(
    var productRef: String,
    val name: String?,
    val value: String?
) {
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0

    /**
     * This field is not stored and is built once at construction. A null name or value appears as
     * the text "null", for example "null/red".
     */
    @Ignore
    var tagNameToValue: String = "$name/$value"

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productRef.hashCode()
        // A null name or value adds 0, because Kotlin's nullable hashCode returns 0 for null.
        result = 31 * result + (name.hashCode())
        result = 31 * result + (value.hashCode())
        return result
    }

    override fun toString(): String {
        return "Tag(id=$id, productRef=$productRef, name=$name, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tag) return false

        if (id != other.id) return false
        if (productRef != other.productRef) return false
        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }


}
