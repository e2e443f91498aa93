package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "product_attributes"
)
data class ProductAttributeModel(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val productRef: String,
        val attribute: String,
        val value: String,
        val name: String
) {

    // Equality ignores the generated id and the display name.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ProductAttributeModel

        if (productRef != other.productRef) return false
        if (attribute != other.attribute) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so rows differing only in id or name
        // share one HashSet entry.
        var result = productRef.hashCode()
        result = 31 * result + attribute.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
