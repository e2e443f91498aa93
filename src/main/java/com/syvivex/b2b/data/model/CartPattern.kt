/*
 * Room entity for a client's saved cart pattern; the id is generated on insert, and
 * updateAtInMillis multiplies updatedAt by 1000, treating it as seconds.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "cart_pattern")
open class CartPattern(
    val name: String,
    val clientRef: String,
    var updatedAt: Long = 0L,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var description: String? = null
    var guid: String? = null
    var sync: Boolean = false
    var deletedAt: Long? = null

    val updateAtInMillis
        get() = updatedAt * 1000
}
